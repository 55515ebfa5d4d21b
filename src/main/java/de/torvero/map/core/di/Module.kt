/*
 * Dagger module that binds RouteMapRender to RouteMapRenderImpl, so injecting the interface yields
 * that implementation.
 */
package de.torvero.map.core.di

import dagger.Provides
import de.torvero.map.core.ui.render.RouteMapRender
import de.torvero.map.core.ui.render.RouteMapRenderImpl

@dagger.Module
class Module {

    @Provides
    fun provideMapContentRender(impl: RouteMapRenderImpl): RouteMapRender = impl
}
