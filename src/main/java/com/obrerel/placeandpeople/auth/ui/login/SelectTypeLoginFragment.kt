package com.obrerel.placeandpeople.auth.ui.login

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.Analytics
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseFragment
import com.obrerel.placeandpeople.databinding.FragmentSelectTypeLoginBinding
import org.koin.android.ext.android.inject

/**
 * The login choice: by email or with Google.
 */
class SelectTypeLoginFragment : BaseFragment(R.layout.fragment_select_type_login) {

    private val binding by viewBinding(FragmentSelectTypeLoginBinding::bind)
    private val analytics: Analytics by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.sendScreen(Analytics.ScreenName.SelectLoginType)
        binding.btnBack.setOnClickListener { navigator.back() }
    }
}
