package me.executer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;

/**
 * Loads the plugin as the stand-in server does (plugin.yml, then Main.onEnable) and feeds it typed lines.
 */
public final class Session {

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	public final Server server;

	public Session(String... lines) throws Exception {
		server = new Server(new PrintStream(printed, true, "UTF-8"));
		server.load(Session.class.getClassLoader());
		type(lines);
	}

	/**
	 * Returns what the lines printed.
	 */
	public String type(String... lines) throws Exception {
		int from = printed.size();
		for (String line : lines) {
			server.run(line);
		}
		return new String(printed.toByteArray(), from, printed.size() - from, "UTF-8");
	}
}
