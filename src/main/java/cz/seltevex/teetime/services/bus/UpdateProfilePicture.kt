/*
 * An AppEvent without data, matched by subscribers through its class.
 */
package cz.seltevex.teetime.services.bus

class UpdateProfilePicture : AppEvent()
