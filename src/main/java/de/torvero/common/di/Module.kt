package de.torvero.common.di

import android.content.Context
import android.content.res.Resources
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Provides the application's resources, read from the context on each request.
 */
@dagger.Module
class Module {
    @Provides
    fun providesResources(@ApplicationContext context: Context): Resources = context.resources
}
