package com.calnovo.sdk.presentation.common.view

import android.app.Service

/**
 * The base of the sdk's and the app's services.
 */
abstract class BaseService : Service()
