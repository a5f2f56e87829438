package de.ralvavik.testBalloon.compilerPlugin

import de.ralvavik.testBalloon.framework.shared.AbstractTestSuite
import org.jetbrains.kotlin.backend.common.extensions.*
import org.jetbrains.kotlin.cli.common.messages.*
import org.jetbrains.kotlin.compiler.plugin.*
import org.jetbrains.kotlin.config.*
import org.jetbrains.kotlin.ir.declarations.IrModuleFragment
import org.jetbrains.kotlin.name.*

/** Resolves classes in the module and its dependencies. */
interface ModuleWideSymbolResolving : IrPluginContextOwner {
    val messageCollector: MessageCollector

    fun irClassSymbolOrNull(fqName: String) = pluginContext.referenceClass(ClassId.topLevel(FqName(fqName)))
}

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

/** Runs a [ModuleProbe] on each compiled module. */
@OptIn(ExperimentalCompilerApi::class)
class ModuleProbeRegistrar : CompilerPluginRegistrar() {
    override val supportsK2 = true

    override fun ExtensionStorage.registerExtensions(configuration: CompilerConfiguration) {
        IrGenerationExtension.registerExtension(object : IrGenerationExtension {
            override fun generate(moduleFragment: IrModuleFragment, pluginContext: IrPluginContext) {
                val probe = ModuleProbe(pluginContext, configuration.messageCollector)
                val message = "Framework library dependency: ${probe.hasFrameworkLibraryDependency()}"
                probe.messageCollector.report(CompilerMessageSeverity.INFO, message)
            }
        })
    }
}
