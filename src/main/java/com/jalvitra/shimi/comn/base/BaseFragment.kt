/*
 * A base class for fragments whose subclasses supply a layout id and a setup method.
 */
package com.jalvitra.shimi.comn.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.util.logging.Logger

/** A fragment that shows [getLayoutId] and sets it up in [initViews] once the view exists. */
abstract class BaseFragment : Fragment() {
    /**
     * Named after the runtime subclass, so each screen logs under its own name.
     */
    protected val logger: Logger = Logger.getLogger(javaClass.simpleName)

    abstract fun getLayoutId(): Int

    abstract fun initViews(rootView: View, savedInstanceState: Bundle?)

    /**
     * attachToRoot is false because the fragment manager adds the view; container is still passed
     * for its layout params.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every new view, so again after a back-stack return; savedInstanceState is null
        // on first creation.
        initViews(view, savedInstanceState)
    }
}
