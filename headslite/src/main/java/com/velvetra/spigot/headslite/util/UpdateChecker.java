package com.velvetra.spigot.headslite.util;

import com.velvetra.spigot.headslite.Heads;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks the SpigotMC API for the latest version of a resource and compares it
 * with the running plugin version.
 */
public class UpdateChecker {
	public static enum CheckResponse {
		FETCHING, API_FAIL, UPDATE_FOUND, UPDATE_NOT_FOUND
	}

	private final JavaPlugin plugin;
	private final String API_URL = "http://www.spigotmc.org/api/general.php";
	private final String API_KEY = "YOUR_SPIGOT_API_KEY";

	public UpdateChecker() {
		this.plugin = Heads.getInstance();
	}

	public CheckResponse check(int resourceID) {
		HttpURLConnection conn = null;
		try {
			plugin.getLogger().info("Looking for an update...");
			URL url = new URL(API_URL);
			conn = (HttpURLConnection) url.openConnection();
			String request = "key=" + API_KEY + "&resource=" + resourceID;
			conn.setDoInput(true);
			// Output must be enabled before getOutputStream is called to send the form body.
			conn.setDoOutput(true);
			conn.setDefaultUseCaches(false);
			// A server that stops answering fails the read after 10 seconds, which ends in
			// API_FAIL.
			conn.setReadTimeout(10_000);
			conn.setRequestMethod("POST");
			conn.getOutputStream().write(request.getBytes("UTF-8"));
			conn.getOutputStream().flush();
			// Only the first line of the response body is read and parsed as the remote version.
			String[] response = IOUtils.readLines(conn.getInputStream()).get(0).trim().split("\\.");
			String[] currentVersion = plugin.getDescription().getVersion().trim().split("\\.");
			// Versions are compared part by part as whole numbers, a missing part counting as 0, so
			// running "1.9" against a remote "1.10" reports an update, and an equal or lower remote
			// version reports none.
			int compare = 0;
			for (int i = 0; compare == 0 && i < Math.max(currentVersion.length, response.length); i++)
				compare = Integer.compare(i < currentVersion.length ? Integer.parseInt(currentVersion[i]) : 0,
						i < response.length ? Integer.parseInt(response[i]) : 0);
			if (compare < 0) {
				plugin.getLogger().info("New version is available!");
				return CheckResponse.UPDATE_FOUND;
			} else {
				plugin.getLogger().info("No update found.");
				return CheckResponse.UPDATE_NOT_FOUND;
			}
		} catch (IOException | NumberFormatException | IndexOutOfBoundsException exception) {
			// An empty or non-numeric version fails the check too.
			plugin.getLogger().info("Looking for update failed - can't connect with spigotmc.org!");
			return CheckResponse.API_FAIL;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}
}
