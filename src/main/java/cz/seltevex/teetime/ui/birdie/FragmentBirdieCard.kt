/*
 * Shows a birdie card as tabbed pages. The fragment-scoped view model supplies course, and the
 * pager adapter turns it into one overview page plus one page per hole, each a
 * FragmentBirdieCardHole built from text and image arguments. Both the adapter and the fragment
 * observe course. When it becomes non-null, the adapter refreshes its pages and the tab strip
 * scrolls back to its start.
 */
package cz.seltevex.teetime.ui.birdie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentBirdiecardBinding
import cz.seltevex.teetime.utils.localized

class FragmentBirdieCard : BasicFragment() {

    private var viewModel: BirdieCardViewModel? = null
    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = DataBindingUtil.inflate<FragmentBirdiecardBinding>(inflater, R.layout.fragment_birdiecard, container, false)

        with(fragmentBinding) {

            val vm by viewModels<BirdieCardViewModel>()
            // Inside with, this is the binding, so the view model goes to the layout's binding
            // variable.
            this.viewModel = vm

            // Lets the binding observe LiveData expressions for as long as this fragment's
            // lifecycle allows.
            setLifecycleOwner(this@FragmentBirdieCard)
            sectionsPagerAdapter = SectionsPagerAdapter(childFragmentManager, viewLifecycleOwner, vm)

            val viewPager: ViewPager = (root.findViewById(R.id.viewPager) as ViewPager).also {
                it.adapter = sectionsPagerAdapter
            }
            vm.course.observe(viewLifecycleOwner) {
                if (it != null){
                    fragmentBinding.root.findViewById<TabLayout>(R.id.tabLayout).scrollTo(0, 0)
                }
            }
            val tabs: TabLayout = fragmentBinding.root.findViewById(R.id.tabLayout)
            tabs.setupWithViewPager(viewPager)

            return fragmentBinding.root
        }

    }

    class SectionsPagerAdapter(
        fm: FragmentManager,
        val lifecycleOwner: LifecycleOwner,
        val viewModel: BirdieCardViewModel)
        : FragmentPagerAdapter(fm) {

        init {
            // Observing with the view lifecycle owner ends this subscription when the fragment's
            // view is destroyed.
            viewModel.course.observe(lifecycleOwner) {
                if (it != null) {
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Page 0 gets the course text and image, and page n gets holes[n - 1]. While course is
         * null, the page has no arguments.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = FragmentBirdieCardHole()
            viewModel.course.value?.let { course ->
                if (position == 0)
                    fragment.arguments = bundleOf(
                        FragmentBirdieCardHole.TEXT_EXTRA to course.text,
                        FragmentBirdieCardHole.IMG_EXTRA to course.imageUrl
                    )
                else fragment.arguments = bundleOf(
                    FragmentBirdieCardHole.TEXT_EXTRA to course.holes[position-1].text,
                    FragmentBirdieCardHole.IMG_EXTRA to course.holes[position-1].imageUrl
                )
            }
            return fragment
        }


        /**
         * A course with 18 holes gives 19 pages. No course gives 0, so no page is requested before
         * the download succeeds.
         */
        override fun getCount(): Int = viewModel.course.value?.holes?.let { holes -> holes.size + 1 } ?: 0

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles follow the page layout of getItem: position 3 shows as "3." followed by the
            // localized hole label.
            return if (position == 0) localized(R.string.COURSE) else "$position. ${localized(R.string.HOLE)}"
        }
    }

}
