package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordFragment
import com.calnovo.baseapplication.authentication.forgotpassword.SignInFormFragment
import com.calnovo.baseapplication.authentication.forgotpassword.SignInFragment
import com.calnovo.baseapplication.authentication.forgotpassword.SignUpFragment

/**
 * This is a container for all dependency providing methods that belongs to fragments in the login
 * flow.
 */
interface CommerceCustomComponent {
  /**
   * These four overloads duplicate those in CommerceDialogComponent, and either component can
   * inject these fragments.
   */
  fun inject(forgotPasswordFragment: ForgotPasswordFragment)
  /**
   * The overload is chosen by the argument's declared type.
   */
  fun inject(signInFormFragment: SignInFormFragment)
  /**
   * Fills the sign-in fragment's injectable members.
   */
  fun inject(signInFragment: SignInFragment)
  /**
   * Fills the sign-up fragment's injectable members.
   */
  fun inject(signUpFragment: SignUpFragment)
}
