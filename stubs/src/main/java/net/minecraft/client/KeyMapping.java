// Stand-in for Minecraft's KeyMapping: a named key binding that counts its presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private final InputConstants.Type type;
    private final int code;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int code, String category) {
        this.name = name;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public boolean isBoundTo(InputConstants.Type type, int code) {
        return this.type == type && this.code == code;
    }

    /** GLFW names: letters are their upper-case ASCII code; mouse button n is code n - 1. */
    public String getKeyName() {
        return type == InputConstants.Type.MOUSE ? "mouse" + (code + 1) : String.valueOf((char) code);
    }

    public void press() {
        clickCount++;
    }

    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
