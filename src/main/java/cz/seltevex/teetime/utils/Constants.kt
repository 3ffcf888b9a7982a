/*
 * Numeric country identifiers, one top-level val per country, for comparison with the stored home
 * country id when region-specific content is chosen. They are plain val, not const val, so each is
 * read through a generated getter. ContentRulesProvider compares against CountryIdCzech and
 * CountryIdSlovak.
 */
package cz.seltevex.teetime.utils

val CountryIdCzech = 24410826
val CountryIdSlovak = 28168259
val CountryIdCyprus = 124777558
val CountryIdHungary = 88127258
val CountryIdUK = 470676110
val CountryIdGermany = 851436
val CountryIdSpain = 13166691
val CountryIdPortugal = 57320067
val CountryIdScotland = 470307189
val CountryIdIreland = 99217309
val CountryIdSlovenia = 147765200
val CountryIdEstonia = 42649543
val CountryIdSweden = 389906487
val CountryIdEgypt = 89391405
val CountryIdTunisia = 464354498
val CountryIdMoroco = 457636543
val CountryIdMauricius = 319764763
val CountryIdUSA = 191078964
val CountryIdCanada = 198576776
val CountryIdBelgie = 397714688
val CountryIdFrance = 397714689
val CountryIdPoland = 73855959
val CountryIdItaly = 331355401
val CountryIdTurkey = 66924983
val CountryIdDubai = 91556492
val CountryIdUAE = 173305717
val CountryIdChina = 78294433
val CountryIdThailand = 470889342
val CountryIdAustria = 81559387
val CountryIdIceland = 359127527
val CountryIdBulgaria = 137707719
val CountryIdJAR = 397812255
