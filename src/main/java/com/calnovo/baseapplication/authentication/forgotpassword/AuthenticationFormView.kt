/*
 * Marker view type for authentication forms that adds nothing to BaseView.
 */
package com.calnovo.baseapplication.authentication.forgotpassword

import com.calnovo.baseapplication.base.presentation.view.BaseView

interface AuthenticationFormView: BaseView
