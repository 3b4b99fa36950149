// Stand-in for Minecraft's ItemGroup (creative tab) and its builder.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1761 {
    public class_2561 displayName;
    public Supplier<class_1799> icon;
    public BiConsumer<Object, class_7704> entryCollector;

    public static class_7913 method_47307(Object row, int column) {
        // Both arguments are ignored here; Minecraft's ItemGroup.create keeps the row and column.
        return new class_7913();
    }

    // The builder is the group it builds.
    public static class class_7913 extends class_1761 {
        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(BiConsumer<Object, class_7704> entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return this;
        }
    }

    public interface class_7704 {
        void method_45420(class_1799 stack);

        default void method_45423(Collection<class_1799> stacks) {
            stacks.forEach(this::method_45420);
        }
    }
}
