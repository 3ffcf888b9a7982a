package cz.seltevex.teetime.ui.community.fragment

import cz.seltevex.teetime.BasicFragment

class CreateCommunityCategoryFragment: BasicFragment() {

    companion object {
        /**
         * Bundle keys for the tournament id and the category object.
         */
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val CATTEGORY_OBJ = "CATEGORY"
    }

}
