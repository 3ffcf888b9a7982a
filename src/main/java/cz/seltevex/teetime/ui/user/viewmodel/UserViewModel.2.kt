package cz.seltevex.teetime.ui.user.viewmodel

/**
 * Plain Int ids meant to be compared with stored ids; their values carry no meaning here.
 */
val CGF_ID = 66705618
val SKGA_ID = 37038572
