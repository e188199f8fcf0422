package net.minecraft.client.main;

import java.io.*;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/** Launcher stand-in: Mixin's service and class loader. */
public class Main extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    private static final ClassLoader PARENT = Main.class.getClassLoader();
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformer transformer;
    private static ClassLoader loader;

    public static void main(String[] args) throws Exception {
        run(new InputStreamReader(System.in), System.out);
    }

    public static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        run(new StringReader(String.join("\n", lines)), new PrintStream(out));
        return out.toString();
    }

    /**
     * Only the first call starts Mixin on the client side with fmm.mixins.json, moves it to the
     * DEFAULT phase by reflection, builds the loader and constructs MoveMod. Later calls reuse all
     * of this, so keys and config values carry over between runs. Minecraft's Main instead parses
     * arguments and launches the game.
     */
    private static void run(Reader in, PrintStream out) throws Exception {
        if (loader == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(Side.CLIENT);
            Mixins.addConfiguration("fmm.mixins.json");
            var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, Phase.DEFAULT);
            loader = new ClassLoader(PARENT) {
                protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                    // Classes under net.minecraft, which also matches net.minecraftforge,
                    // com.telbelio and com.tacz are defined here, once each, with Mixin's
                    // transform applied; all others come from the parent.
                    if (!name.matches("(net\\.minecraft|com\\.telbelio|com\\.tacz).*")) return super.loadClass(name, resolve);
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) return loaded;
                    byte[] bytes = transformer.transformClassBytes(name, name, read(name));
                    return defineClass(name, bytes, 0, bytes.length);
                }
            };
            loader.loadClass("com.telbelio.movemod.MoveMod").getConstructor().newInstance();
        }
        loader.loadClass("net.minecraft.client.Minecraft").getMethod("run", Reader.class, PrintStream.class).invoke(null, in, out);
    }

    private static byte[] read(String name) throws ClassNotFoundException {
        try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in != null) return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new ClassNotFoundException(name);
    }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
        super.offer(internal);
    }

    public String getName() { return "Main"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

    public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException {
        ClassNode node = new ClassNode();
        new ClassReader(read(name)).accept(node, readerFlags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }
    public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
    public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(PROPERTIES.get(key), fallback); }
}
