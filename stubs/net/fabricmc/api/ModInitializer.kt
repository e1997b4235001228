// Stand-in for Fabric API's ModInitializer: the "main" entrypoint of fabric.mod.json.
package net.fabricmc.api

interface ModInitializer {
    fun onInitialize()
}
