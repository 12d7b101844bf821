/*
 * Each instance starts LogServer on a fresh temp file, which gets one line per received form.
 * await polls that file until enough reports arrive or 15 seconds pass. stop shuts the server down
 * and deletes the file. Every instance binds the port from BUY_SAVE_PATH, so stop must run before
 * another instance is created.
 */
package com.eltador.xianyu.downjoy;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.LogServer;

/** Runs the log-server stand-in at resConfig.BUY_SAVE_PATH and reads back the reports it saved. */
class ReportServer {
	private final File file;
	private final HttpServer server;

	ReportServer() throws IOException {
		file = File.createTempFile("reports", ".txt");
		server = LogServer.start(resConfig.BUY_SAVE_PATH, file);
	}

	List<Map<String, String>> await(int count) throws Exception {
		long deadline = System.currentTimeMillis() + 15000;
		List<Map<String, String>> reports = read();
		// On timeout it returns however many reports arrived instead of throwing, so callers check
		// the size or the index themselves.
		while (reports.size() < count && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
			reports = read();
		}
		return reports;
	}

	private List<Map<String, String>> read() throws IOException {
		List<Map<String, String>> reports = new ArrayList<Map<String, String>>();
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			Map<String, String> fields = new HashMap<String, String>();
			for (String pair : line.split("&")) {
				// A limit of 2 splits each pair at its first = only, so any later = stays in the
				// value.
				String[] kv = pair.split("=", 2);
				fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
			reports.add(fields);
		}
		return reports;
	}

	void stop() {
		server.stop(0);
		file.delete();
	}
}
