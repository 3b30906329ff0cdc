/* Stand-in for the Readium toolkit (not served by any registry): its HTTP client. Only local files are opened here, so it makes no request. */
package org.readium.r2.shared.util.http

interface HttpClient

class DefaultHttpClient : HttpClient
