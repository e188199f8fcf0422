package net.minecraft.client;

import com.tacz.guns.compat.playeranimator.animation.AdjustmentYRotModifier;
import java.io.*;
import java.util.*;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.*;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Minecraft stand-in, with a command loop. */
public class Minecraft {
    private static final List<KeyMapping> KEYS = new ArrayList<>();
    private static Minecraft instance;
    public final LocalPlayer f_91074_ = new LocalPlayer();
    public final Options f_91066_ = new Options();
    private final HumanoidModel<LocalPlayer> model = new HumanoidModel<>();
    private float partialTick = 1f;

    public static Minecraft m_91087_() { return instance; }
    public float m_91296_() { return partialTick; }

    /**
     * Runs one command per line on a new client whose player starts on the ground. Keys are
     * registered through the mod bus on the first run only and are all released on each run. A
     * RuntimeException prints "error: " and the loop goes on; Minecraft has no such loop.
     */
    public static void run(Reader in, PrintStream out) {
        if (KEYS.isEmpty()) FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterKeyMappingsEvent(KEYS));
        KEYS.forEach(key -> key.down = false);
        instance = new Minecraft();
        instance.f_91074_.f_19861_ = true;
        new BufferedReader(in).lines().forEach(line -> {
            try {
                instance.command(line.trim().split(" +"), out);
            } catch (RuntimeException e) {
                out.println("error: " + e);
            }
        });
    }

    private void command(String[] words, PrintStream out) {
        switch (words[0]) {
            case "press", "release" -> KEYS.stream().filter(key -> key.name.equals(words[1])).findAny().get().down = words[0].equals("press");
            case "jump", "land" -> f_91074_.f_19861_ = words[0].equals("land");
            case "tick" -> {
                // "tick N" posts START and then END, N times.
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    for (Phase phase : Phase.values()) MinecraftForge.EVENT_BUS.post(new ClientTickEvent(phase));
                }
            }
            case "turn" -> {
                f_91074_.turn(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                out.printf("view %.3f %.3f%n", f_91074_.m_146908_(), f_91074_.m_146909_());
            }
            case "camera" -> f_91066_.cameraType = CameraType.values()[List.of("first", "third").indexOf(words[1])];
            case "frame" -> partialTick = Float.parseFloat(words[1]);
            case "render" -> {
                model.setupAnim(f_91074_, 0f, 0f, 0f, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                int i = 0;
                for (var part : List.of(model.f_102808_, model.f_102809_, model.f_102810_, model.f_102811_, model.f_102812_)) {
                    out.printf("%s x=%.3f y=%.3f xRot=%.3f yRot=%.3f zRot=%.3f%n", "head hat body right_arm left_arm".split(" ")[i++], part.f_104200_, part.f_104201_, part.f_104203_, part.f_104204_, part.f_104205_);
                }
            }
            case "tacz" -> out.println(new AdjustmentYRotModifier(f_91074_).apply(words[1]).map(part -> String.format("tacz rotation=%.3f,%.3f,%.3f offset=%.3f,%.3f,%.3f",
                    part.rotation().x(), part.rotation().y(), part.rotation().z(), part.offset().x(), part.offset().y(), part.offset().z())).orElse("tacz empty"));
            case "set" -> ForgeConfigSpec.OPTIONS.get(words[1]).set(Double.parseDouble(words[2]));
            default -> throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }
}
