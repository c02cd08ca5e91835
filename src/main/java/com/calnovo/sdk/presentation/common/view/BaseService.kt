package com.calnovo.sdk.presentation.common.view

import androidx.lifecycle.LifecycleService

/**
 * Base of the SDK's services.
 */
abstract class BaseService : LifecycleService()
