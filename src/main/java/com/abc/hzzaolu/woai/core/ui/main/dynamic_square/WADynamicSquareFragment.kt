package com.abc.hzzaolu.woai.core.ui.main.dynamic_square

import androidx.fragment.app.Fragment

/** The 动态 page of the find screen; its content lies outside this code. */
class WADynamicSquareFragment : Fragment() {

    companion object {
        fun newInstance() = WADynamicSquareFragment()
    }
}
