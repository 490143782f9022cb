/*
 * The launcher activity, which puts WAFindParentFragment straight into the window's content
 * container without a layout of its own.
 */
package com.jalvitra.shimi

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.abc.hzzaolu.woai.ui.find.WAFindParentFragment

/** The launcher: shows the find screen. */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, WAFindParentFragment.newInstance())
                .commit()
        }
    }
}
