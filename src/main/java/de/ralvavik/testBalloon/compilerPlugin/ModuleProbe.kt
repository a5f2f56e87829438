package de.ralvavik.testBalloon.compilerPlugin

import de.ralvavik.testBalloon.framework.shared.AbstractTestSuite
import org.jetbrains.kotlin.backend.common.extensions.IrPluginContext
import org.jetbrains.kotlin.cli.common.messages.MessageCollector

/**
 * Probes facts about the compiled module and provides module-wide symbol resolution.
 */
private class ModuleProbe(
    override val pluginContext: IrPluginContext,
    override val messageCollector: MessageCollector,
) : ModuleWideSymbolResolving {
    /**
     * Whether the compilation classpath contains the core TestBalloon library,
     * based on a symbol lookup. The core library contains [AbstractTestSuite].
     */
    fun hasFrameworkLibraryDependency(): Boolean =
        irClassSymbolOrNull(AbstractTestSuite::class.qualifiedName!!) != null
}
