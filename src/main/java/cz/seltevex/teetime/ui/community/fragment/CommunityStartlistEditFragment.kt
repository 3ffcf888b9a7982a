package cz.seltevex.teetime.ui.community.fragment

import cz.seltevex.teetime.BasicFragment

/**
 * Has no own behaviour; everything comes from BasicFragment.
 */
class CommunityStartlistEditFragment : BasicFragment() {

}
