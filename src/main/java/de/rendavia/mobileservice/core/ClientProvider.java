package de.rendavia.mobileservice.core;

import io.ktor.client.HttpClient;

/**
 * Provides the configured http client of the mobile service.
 */
public interface ClientProvider {
    HttpClient getClient();
}
