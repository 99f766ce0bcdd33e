package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.authentication.forgotpassword.PartialSignUpFragment

/**
 * This is a container for all dependency providing methods that belongs to PartialSignUpFragment class.
 */
interface CommerceViewComponent{
  /**
   * Fills the fragment's injectable members; call it before the fragment reads any of them.
   */
  fun inject(partialSignUpFragment: PartialSignUpFragment)
}
