// Stand-in host: what the game and Forge do around the mod. It loads the mod as Forge does, and places, uses, removes,
// ticks, saves, renders and asks for tooltips as the game does for a player. Not part of Minecraft, Forge or the mod.
package standin;

import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public final class Host {
	public static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
	public static final Map<ResourceKey<?>, List<Item>> TABS = new LinkedHashMap<>();
	private static Path modRoot;
	public static ServerLevel level;
	public static ServerPlayer player;

	/**
	 * Loads the mod once, as Forge does: finds it by its META-INF/mods.toml (a classes folder or a jar), constructs its
	 * {@code @Mod} class, registers each {@code @Mod.EventBusSubscriber} class on its bus, and fires the loading events.
	 */
	public static synchronized void boot() throws Exception {
		if (modRoot != null) return;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		URL toml = loader.getResource("META-INF/mods.toml");
		if (toml == null) throw new IllegalStateException("No mod on the classpath: META-INF/mods.toml not found");
		String url = toml.toString();
		modRoot = url.startsWith("jar:") ? FileSystems.newFileSystem(URI.create(url.substring(0, url.indexOf("!/"))), Map.of()).getPath("/")
				: Path.of(toml.toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(modRoot)) {
			for (Path f : (Iterable<Path>) files::iterator) {
				String name = modRoot.relativize(f).toString();
				if (name.endsWith(".class")) classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
			}
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class)) c.getConstructor().newInstance();
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (s != null) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
		for (IForgeRegistry<?> registry : List.<IForgeRegistry<?>>of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES))
			modBus.post(new RegisterEvent(registry));
		modBus.post(new FMLClientSetupEvent());
		for (ResourceKey<?> tab : CreativeModeTabs.TABS) TABS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).entries);
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
		reload();
		modBus.post(new RegisterClientReloadListenersEvent());
	}

	/** A data reload: each listener reads the mod's own data pack, then the pack folders given, which override it. */
	public static void reload(Path... packs) throws Exception {
		List<Path> all = new ArrayList<>(List.of(modRoot));
		all.addAll(List.of(packs));
		for (SimpleJsonResourceReloadListener l : MinecraftForge.EVENT_BUS.post(new AddReloadListenerEvent()).listeners)
			l.reload(new ResourceManager(all));
	}

	/** A new overworld at morning with its client copy, one player beside the origin, and the config loaded afresh. */
	public static void newWorld() {
		ModLoadingContext.get().configs.values().forEach(spec -> spec.load(Map.of()));
		enter(newLevel(Level.f_46428_, new CompoundTag()), 0.5, 64, 2.5);
	}

	public static ServerLevel newLevel(ResourceKey<Level> dimension, CompoundTag savedData) {
		ServerLevel l = new ServerLevel(dimension, savedData);
		l.client = new ClientLevel(dimension);
		l.dayTime = 1000;
		return l;
	}

	/** A new player in the level, and the client's player and level beside it. */
	public static ServerPlayer enter(ServerLevel l, double x, double y, double z) {
		level = l;
		player = new ServerPlayer(l);
		Minecraft mc = Minecraft.m_91087_();
		mc.f_91074_ = new Player(l.client);
		for (Player p : List.of(player, mc.f_91074_)) { p.x = x; p.y = y; p.z = z; }
		mc.f_91073_ = l.client;
		mc.connection = player.f_8906_.f_9742_;
		mc.screen = null;
		return player;
	}

	/** The player places the block item in hand at pos, facing as the player does. */
	public static void place(BlockPos pos) {
		ItemStack held = player.m_21205_();
		BlockState state = ((BlockItem) held.m_41720_()).getBlock().m_5573_(new BlockPlaceContext(player));
		level.m_7731_(pos, state, 3);
		held.m_41774_(1);
	}

	public static void remove(BlockPos pos) { level.m_7731_(pos, ForgeRegistries.AIR_BLOCK.m_49966_(), 3); }

	public static InteractionResult use(BlockPos pos) {
		BlockState s = level.m_8055_(pos);
		InteractionResult result = s.m_60734_().m_6227_(s, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP));
		syncMenu();
		return result;
	}

	/** Ticks of the level and its client copy: level tick events, block entity tickers, time, then the menu sync. */
	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			for (Level l : List.of(level, level.client)) {
				MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, l));
				l.tickBlockEntities();
				MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, l));
				l.dayTime++;
				l.gameTime++;
			}
			syncMenu();
		}
	}

	/** Closes the open menu once it is no longer valid, else copies it to the client's menu. */
	static void syncMenu() {
		AbstractContainerMenu menu = player.containerMenu;
		Minecraft mc = Minecraft.m_91087_();
		if (menu == null) return;
		if (!menu.m_6875_(player)) {
			player.containerMenu = null;
			mc.screen = null;
		} else if (mc.screen != null) menu.broadcastTo(mc.screen.getMenu());
	}

	/** A shift-click on a slot of the open menu, repeated while the same item keeps moving. */
	public static void shiftClick(int slot) {
		AbstractContainerMenu menu = player.containerMenu;
		ItemStack moved = menu.m_7648_(player, slot);
		while (!moved.m_41619_() && ItemStack.isSameItem(menu.f_38839_.get(slot).m_7993_(), moved)) moved = menu.m_7648_(player, slot);
		syncMenu();
	}

	/** The player runs a command; what was sent back to them. */
	public static List<String> command(String input) {
		CommandSourceStack source = new CommandSourceStack(player, 0);
		COMMANDS.execute(input, source);
		return source.messages.stream().map(Component::getString).toList();
	}

	/** The client's tooltip for a stack: its name, then what ItemTooltipEvent listeners add. */
	public static List<String> tooltip(ItemStack stack) {
		List<Component> lines = new ArrayList<>(List.of(Component.m_237113_(String.valueOf(stack.m_41720_()))));
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
		return lines.stream().map(Component::getString).toList();
	}

	/** Draws the open screen with the mouse at x, y; the draw calls. */
	public static List<String> draw(int mouseX, int mouseY) {
		GuiGraphics g = new GuiGraphics();
		Minecraft.m_91087_().screen.m_88315_(g, mouseX, mouseY, 0);
		return g.calls;
	}

	/** Renders the client's copy of the block entity at pos with its registered renderer. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static MultiBufferSource render(BlockPos pos) {
		BlockEntity be = level.client.m_7702_(pos);
		BlockEntityRenderer renderer = BlockEntityRenderers.PROVIDERS.get(be.type).m_173570_(new BlockEntityRendererProvider.Context());
		MultiBufferSource buffers = new MultiBufferSource();
		renderer.m_6922_(be, 0, new PoseStack(), buffers, 0xF000F0, OverlayTexture.f_118083_);
		return buffers;
	}

	/** Saves the level and loads it again: its saved data, blocks, and block entities from their saved tags. */
	public static void saveAndLoad() {
		ServerLevel old = level;
		ServerLevel loaded = new ServerLevel(old.m_46472_(), old.m_8895_().save());
		loaded.dayTime = old.dayTime;
		loaded.gameTime = old.gameTime;
		old.states.forEach((pos, state) -> loaded.m_7731_(pos, state, 3));
		old.states.keySet().forEach(pos -> {
			if (old.m_7702_(pos) != null) loaded.m_7702_(pos).m_142466_(old.m_7702_(pos).m_187482_());
		});
		loaded.client = new ClientLevel(old.m_46472_());
		old.states.keySet().forEach(loaded::mirror);
		ServerPlayer p = player;
		enter(loaded, p.x, p.y, p.z);
		for (int i = 0; i < 36; i++) player.inventory.setItem(i, p.inventory.getItem(i));
	}
}
