package com.jalvitra.shimi.ui.theater.ui.theater

import androidx.fragment.app.Fragment

/** The theater page; its content lies outside this code. */
class TheaterParentFragment : Fragment()
