// Stand-in for Minecraft's PistonBlock (not the game), in Java so that the mod's mixin reaches the
// static method_11484.
package net.minecraft;

import java.util.List;

public class class_2665 extends class_2248 {
    public class_2665() {
        super(null);
    }

    /** Farthest first, each moved block's place becomes air and the one in front a moving block. */
    public boolean method_11481(class_1937 world, class_2338 pos, class_2350 dir, boolean extend) {
        class_2674 handler = new class_2674(world, pos, dir, extend);
        if (!handler.method_11537()) return false;
        List<class_2338> moved = handler.method_11541();
        for (int i = moved.size() - 1; i >= 0; i--) {
            class_2338 from = moved.get(i), to = from.method_10093(handler.getMotion());
            class_2680 state = world.method_8320(from);
            world.set(from, class_2246.INSTANCE.getAIR().getState());
            world.getStates().put(to, class_2246.INSTANCE.getMOVING_PISTON().getState());
            world.method_8500(to).method_12007(new class_2669(to, world.method_8320(to), state));
        }
        return true;
    }

    public static boolean method_11484(class_2680 state, class_1937 world, class_2338 pos, class_2350 direction,
                                       boolean canBreak, class_2350 pistonDir) {
        int y = pos.method_10264();
        if (y < world.method_31607() || y > world.method_31600() || !world.method_8621().method_11952(pos)) return false;
        if (direction == class_2350.field_11033 && y == world.method_31607()) return false;
        if (direction == class_2350.field_11036 && y == world.method_31600()) return false;
        return !state.method_31709();
    }
}
