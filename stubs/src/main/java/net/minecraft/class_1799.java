// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    public final class_2960 item;
    public class_2561 name;
    public class_2487 tag;

    public class_1799(class_2960 item) {
        this.item = item;
    }

    /**
     * A field here; Minecraft stores it in NBT.
     */
    public void method_7977(class_2561 name) {
        this.name = name;
    }

    public class_2487 method_7948() {
        if (tag == null) {
            tag = new class_2487();
        }
        return tag;
    }

    @Override
    public String toString() {
        return item + " \"" + name + "\" " + tag;
    }
}
