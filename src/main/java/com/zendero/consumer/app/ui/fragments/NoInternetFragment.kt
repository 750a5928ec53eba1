/*
 * Inflates the no-internet layout through view binding, keeps it in vb, and attaches a click
 * listener to the try-again view once the view exists.
 */
package com.zendero.consumer.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentNoInternetBinding

class NoInternetFragment : BaseFragment() {

    private lateinit var vb: FragmentNoInternetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = FragmentNoInternetBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.tvTryAgain.setOnClickListener { }
    }
}
