package com.jalvitra.shimi.core.ui.sing.ui

import androidx.fragment.app.Fragment

/** The sing page; its content lies outside this code. */
class SingHomeFragment : Fragment() {

    companion object {
        fun newInstance() = SingHomeFragment()
    }
}
