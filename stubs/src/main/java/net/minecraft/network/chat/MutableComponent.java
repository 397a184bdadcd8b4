// Stand-in for Minecraft 1.20.1's MutableComponent, not the game's code: literal or translated text,
// the English texts read from assets/<namespace>/lang/en_us.json of the game and of each mod on the classpath.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final Map<String, String> LANGUAGE = loadLanguage();
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting formatting) {
        // Keeps only the last formatting given; the game merges each one into the existing style,
        // so bold then red stays bold.
        style = formatting;
        return this;
    }

    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.literal(text));
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(args == null ? text : translate());
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }

    @Override
    public Integer getColor() {
        return style == null ? null : style.color;
    }

    private String translate() {
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i] instanceof Component component ? component.getString() : args[i];
        }
        String template = LANGUAGE.getOrDefault(text, text);
        try {
            // String.format accepts any Java specifier, while the game's translation reads only %s
            // placeholders, optionally positioned as %1$s, and %%.
            return String.format(template, values);
        } catch (IllegalFormatException e) {
            return template;
        }
    }

    private static Map<String, String> loadLanguage() {
        Map<String, String> language = new HashMap<>();
        ClassLoader loader = MutableComponent.class.getClassLoader();
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        Pattern modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
        try {
            for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                try (InputStream in = modsToml.openStream()) {
                    Matcher matcher = modId.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    while (matcher.find()) {
                        namespaces.add(matcher.group(1));
                    }
                }
            }
            for (String namespace : namespaces) {
                try (InputStream in = loader.getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                    if (in != null) {
                        language.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the language files", e);
        }
        return language;
    }
}
