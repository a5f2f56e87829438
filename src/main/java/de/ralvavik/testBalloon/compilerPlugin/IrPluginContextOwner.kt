/*
 * Contract for types that expose a Kotlin compiler IR plugin context.
 */
package de.ralvavik.testBalloon.compilerPlugin

import org.jetbrains.kotlin.backend.common.extensions.IrPluginContext

interface IrPluginContextOwner {
    /**
     * Implementers supply this value; the interface holds no state.
     */
    val pluginContext: IrPluginContext
}
