/*
 * Moves supported block entities in two phases on one thread. First, prepareMoves checks each
 * moved position with canMoveSupportedBlockEntity and stores an NBT snapshot per entity in a
 * thread-local list. Next, attachPreparedMoves hands each snapshot to the class_2669 at its target
 * position, or clearPreparedMoves drops the list unused. restoreCarriedBlockEntity later rebuilds
 * a block entity from carried NBT.
 */
package com.cyvefen.movement

import net.minecraft.class_1258
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2487
import net.minecraft.class_2586
import net.minecraft.class_2669
import net.minecraft.class_2680
import net.minecraft.class_3218

object MovableBlockEntityManager {
	/**
	 * Fails if the state is unsupported, there is no block entity, it is glued, method_8477
	 * rejects the neighbour in direction, or a player's open screen reaches its inventory.
	 */
	fun canMoveSupportedBlockEntity(world: class_1937, pos: class_2338, state: class_2680, direction: class_2350): Boolean {
		if (!SupportedBlockEntities.isSupported(state)) return false

		val blockEntity = world.method_8321(pos) ?: return false
		if (blockEntity.isGlued) return false

		val targetPos = pos.method_10093(direction)
		if (!world.method_8477(targetPos)) return false

		return !isInUse(world, blockEntity)
	}

	/**
	 * If one supported position fails, returns false and leaves pendingMoves untouched. For
	 * example, when the second of three positions is glued, no list is stored.
	 */
	fun prepareMoves(world: class_1937, movedPositions: List<class_2338>, direction: class_2350): Boolean {
		val prepared = mutableListOf<PendingMove>()

		for (sourcePos in movedPositions) {
			val state = world.method_8320(sourcePos)
			if (!SupportedBlockEntities.isSupported(state)) continue

			val blockEntity = world.method_8321(sourcePos) ?: continue
			if (!canMoveSupportedBlockEntity(world, sourcePos, state, direction)) return false

			val targetPos = sourcePos.method_10093(direction)
			val blockEntityNbt = blockEntity.method_38242(world.method_30349())
			prepared += PendingMove(sourcePos, targetPos, blockEntityNbt)
		}

		// Replaces any earlier list on this thread. With no supported positions an empty list is
		// stored, which attach then just clears.
		pendingMoves.set(prepared)
		return true
	}

	fun clearPreparedMoves() {
		pendingMoves.remove()
	}

	fun attachPreparedMoves(world: class_1937) {
		// Does nothing when prepareMoves has not stored a list on this thread.
		val prepared = pendingMoves.get() ?: return

		try {
			for (move in prepared) {
				// A target without a class_2669 is skipped, and its snapshot is lost when the list
				// is removed.
				val pistonBlockEntity = world.method_8321(move.targetPos) as? class_2669 ?: continue
				(pistonBlockEntity as CarriedBlockEntityHolder).mbeSetCarriedBlockEntityNbt(move.blockEntityNbt.method_10553())
			}
		} finally {
			// In finally, so a throwing cast or setter still clears the list and a later attach
			// cannot reuse it.
			pendingMoves.remove()
		}
	}

	fun restoreCarriedBlockEntity(world: class_1937, pos: class_2338, state: class_2680, nbt: class_2487) {
		// Returns early when method_8608 is true or the state is unsupported, and below when
		// method_11005 yields null.
		if (world.method_8608() || !SupportedBlockEntities.isSupported(state)) return

		val restoredBlockEntity = class_2586.method_11005(pos, state, nbt.method_10553(), world.method_30349()) ?: return
		restoredBlockEntity.method_31662(world)
		world.method_8544(pos)
		world.method_8500(pos).method_12007(restoredBlockEntity)
		restoredBlockEntity.method_5431()
		world.method_8413(pos, state, state, 3)
	}

	// Block entity data captured before a push, per thread, until it is handed to the moving piston block entities
	private val pendingMoves = ThreadLocal<List<PendingMove>?>()

	/**
	 * False for non-class_1263 block entities and worlds that are not class_3218.
	 */
	private fun isInUse(world: class_1937, blockEntity: class_2586): Boolean {
		val inventory = blockEntity.asInventoryOrNull() ?: return false
		val serverWorld = world as? class_3218 ?: return false

		return serverWorld.method_18456().any { player ->
			val screenHandler = player.field_7512
			// A null lookup never matches, since it is neither the inventory nor a class_1258.
			screenHandler !== player.field_7498 && ScreenHandlerInventoryLookup.getInventory(screenHandler).let {
				it === inventory || (it as? class_1258)?.method_5405(inventory) == true
			}
		}
	}
}
