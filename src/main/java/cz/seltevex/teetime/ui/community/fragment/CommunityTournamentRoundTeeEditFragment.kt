package cz.seltevex.teetime.ui.community.fragment

import cz.seltevex.teetime.BasicFragment

class CommunityTournamentRoundTeeEditFragment: BasicFragment() {

    /**
     * Bundle key under which callers pass the tournament id.
     */
    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
    }

}
