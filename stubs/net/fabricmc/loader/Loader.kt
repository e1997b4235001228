// Stand-in for Fabric Loader: a Java agent that boots the real Mixin with a service of its own and
// applies the mixins configs of each fabric.mod.json to classes as they load; start() is the
// entrypoint call. Its premain names no class that a mixin targets, so that none loads before the
// transformer is in place.
package net.fabricmc.loader

import com.google.gson.Gson
import net.fabricmc.api.ModInitializer
import org.objectweb.asm.ClassReader
import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.launch.MixinBootstrap
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual
import org.spongepowered.asm.logging.ILogger
import org.spongepowered.asm.logging.Level
import org.spongepowered.asm.logging.LoggerAdapterConsole
import org.spongepowered.asm.mixin.MixinEnvironment
import org.spongepowered.asm.mixin.Mixins
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory
import org.spongepowered.asm.service.IClassBytecodeProvider
import org.spongepowered.asm.service.IClassProvider
import org.spongepowered.asm.service.IGlobalPropertyService
import org.spongepowered.asm.service.IMixinInternal
import org.spongepowered.asm.service.IPropertyKey
import org.spongepowered.asm.service.MixinServiceAbstract
import org.spongepowered.asm.util.IConsumer
import java.lang.instrument.ClassFileTransformer
import java.lang.instrument.Instrumentation
import java.net.URL
import java.security.ProtectionDomain

object Loader {
    private val mods = ClassLoader.getSystemResources("fabric.mod.json").toList().map { url ->
        url.openStream().reader().use { Gson().fromJson(it, Map::class.java) }
    }

    @JvmStatic
    fun premain(args: String?, instrumentation: Instrumentation) {
        MixinBootstrap.init()
        // Each mixins entry is cast to String here, so an entry given as an object with config and
        // environment fails. Fabric Loader accepts both forms.
        mods.forEach { mod -> (mod["mixins"] as List<*>?)?.forEach { Mixins.addConfiguration(it as String) } }
        Service.phase.accept(MixinEnvironment.Phase.DEFAULT)
        // The side is always SERVER here, unlike Fabric Loader, which sets it from whether the
        // game runs as a client or a server.
        MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.SERVER)
        val transformer = Service.factory.createTransformer()
        instrumentation.addTransformer(object : ClassFileTransformer {
            override fun transform(loader: ClassLoader?, name: String, type: Class<*>?, domain: ProtectionDomain?, bytes: ByteArray): ByteArray? {
                if (loader == null || name.startsWith("org/spongepowered/")) return null
                return try {
                    name.replace('/', '.').let { transformer.transformClassBytes(it, it, bytes) }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
            }
        })
    }

    private val started by lazy {
        for (mod in mods) {
            // This loader reads each mod's lang file into the text table. In Minecraft the game's
            // language manager loads these files, not Fabric Loader.
            Loader::class.java.getResourceAsStream("/assets/${mod["id"]}/lang/en_us.json")?.reader()?.use {
                @Suppress("UNCHECKED_CAST")
                net.minecraft.class_2561.lang.putAll(Gson().fromJson(it, Map::class.java) as Map<String, String>)
            }
            ((mod["entrypoints"] as Map<*, *>?)?.get("main") as List<*>?)?.forEach {
                (Class.forName(it as String).getDeclaredConstructor().newInstance() as ModInitializer).onInitialize()
            }
        }
    }

    /** Creates each "main" entrypoint and calls its onInitialize, once. */
    fun start() = started
}

class Service : MixinServiceAbstract(), IClassProvider, IClassBytecodeProvider {
    override fun getName() = "Loader stand-in"
    override fun isValid() = true
    override fun getClassProvider() = this
    override fun getBytecodeProvider() = this
    override fun getTransformerProvider() = null
    override fun getClassTracker() = null
    override fun getAuditTrail() = null
    override fun getPlatformAgents() = listOf<String>()
    override fun getPrimaryContainer() = ContainerHandleVirtual(name)
    override fun getResourceAsStream(name: String) = ClassLoader.getSystemResourceAsStream(name)
    @Deprecated("unused") override fun getClassPath() = arrayOf<URL>()
    override fun findClass(name: String) = findClass(name, true)
    override fun findClass(name: String, init: Boolean): Class<*> = Class.forName(name, init, ClassLoader.getSystemClassLoader())
    override fun findAgentClass(name: String, init: Boolean) = findClass(name, init)
    override fun getClassNode(name: String) = getClassNode(name, true)
    override fun getClassNode(name: String, runTransformers: Boolean) = getClassNode(name, runTransformers, 0)
    override fun getClassNode(name: String, runTransformers: Boolean, flags: Int) =
        ClassNode().also { ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(it, flags) }

    override fun offer(internal: IMixinInternal) {
        if (internal is IMixinTransformerFactory) factory = internal
        super.offer(internal)
    }

    override fun wire(phase: MixinEnvironment.Phase, consumer: IConsumer<MixinEnvironment.Phase>) {
        super.wire(phase, consumer)
        Service.phase = consumer
    }

    /** Mixin's INFO goes to stdout, which is the test runner's channel: only WARN and up get through. */
    override fun createLogger(name: String): ILogger = object : LoggerAdapterConsole(name) {
        override fun log(level: Level, message: String, vararg params: Any?) {
            if (level <= Level.WARN) super.log(level, message, *params)
        }
    }

    companion object {
        lateinit var factory: IMixinTransformerFactory
        lateinit var phase: IConsumer<MixinEnvironment.Phase>
    }
}

class Properties : IGlobalPropertyService {
    private data class Key(val name: String) : IPropertyKey
    private val values = HashMap<IPropertyKey, Any?>()

    override fun resolveKey(name: String): IPropertyKey = Key(name)
    @Suppress("UNCHECKED_CAST")
    override fun <T> getProperty(key: IPropertyKey) = values[key] as T
    override fun setProperty(key: IPropertyKey, value: Any?) { values[key] = value }
    @Suppress("UNCHECKED_CAST")
    override fun <T> getProperty(key: IPropertyKey, fallback: T) = values[key] as T? ?: fallback
    override fun getPropertyString(key: IPropertyKey, fallback: String) = values[key]?.toString() ?: fallback
}
