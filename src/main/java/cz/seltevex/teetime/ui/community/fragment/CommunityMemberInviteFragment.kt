/*
 * A golfer search screen that, on submit, returns the chosen golfer to the previous screen as a
 * navigation result under GOLFER_RESULT and navigates up. A null golfer does nothing.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.golfer.fragment.FindGolferFragment
import cz.seltevex.teetime.utils.setNavigationResult

class CommunityMemberInviteFragment : FindGolferFragment() {

	companion object {
		val SLOT_NUMBER = "SLOT_NUMBER"
	}

	private var slot: Int = 0

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		slot = arguments?.getInt(SLOT_NUMBER) ?: 0
	}

	override fun submit(golfer: Golfer?) {
		golfer?.let {
			setNavigationResult(it, GOLFER_RESULT)
			navigateUp()
		}
	}

}
