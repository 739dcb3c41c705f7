// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final Supplier<String> text;
    private final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(Supplier<String> text) {
        this.text = text;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        style.addAll(List.of(formats));
        return this;
    }

    public List<ChatFormatting> getStyle() {
        return style;
    }

    @Override
    public String getString() {
        return text.get();
    }
}
