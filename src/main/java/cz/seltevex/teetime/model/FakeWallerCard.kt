/*
 * Builds a WalletCard needing only id and name; other fields default to null, false and
 * WalletCardType.other.
 */
package cz.seltevex.teetime.model

class FakeWallerCard(
    artworkUrl: String? = null,
    barcode: String? = null,
    holder: String? = null,
    isValid: Boolean = false,
    logoUrl: String? = null,
    logoUrlList: String? = null, type: WalletCardType = WalletCardType.other,
    id: Int,
    name: String
) : WalletCard(artworkUrl, barcode, holder, isValid, logoUrl, logoUrlList, type, id, name)
