package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordFragment
import com.calnovo.baseapplication.authentication.forgotpassword.SignInFormFragment
import com.calnovo.baseapplication.authentication.forgotpassword.SignInFragment
import com.calnovo.baseapplication.authentication.forgotpassword.SignUpFragment

/**
 * This is a container for all dependency providing methods that belongs to fragments in the login
 * flow.
 */
interface CommerceDialogComponent {
  /**
   * The same four fragment overloads are also declared in CommerceCustomComponent, so a fragment
   * can be injected by either component.
   */
  fun inject(forgotPasswordFragment: ForgotPasswordFragment)
  /**
   * The overload is picked by the argument's declared type.
   */
  fun inject(signInFormFragment: SignInFormFragment)
  /**
   * Fills only the members declared on SignInFragment and its supertypes.
   */
  fun inject(signInFragment: SignInFragment)
  /**
   * Fills the sign-up fragment's injectable members.
   */
  fun inject(signUpFragment: SignUpFragment)
}
