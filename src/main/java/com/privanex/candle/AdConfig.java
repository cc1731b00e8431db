package com.privanex.candle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The house-ad list from the server: one package or link a line.
 */
final class AdConfig {

	final ArrayList packages = new ArrayList();

	AdConfig(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			if (line.trim().length() > 0) {
				packages.add(line.trim());
			}
		}
	}
}
