/*
 * Holds client credentials and ids and picks the API host: production by default, the sandbox host
 * when sandbox is true, or a caller's host through the secondary constructor.
 */
package com.calnovo.sdk

data class CalnovoApiConfiguration @JvmOverloads constructor(

        val clientId: String,

        val clientSecret: String,

        val newsstandId: Int,

        val applicationId: Int,

        val projectId: Int,

        val sandbox: Boolean = false
) {
    /**
     * Because host is declared in the class body, equals, hashCode, toString and copy ignore it.
     */
    var host: String = "https://api-sec.publisher.example/"

    constructor(clientId: String, clientSecret: String, newsstandId: Int,
                applicationId: Int, projectId: Int, host: String) : this(clientId, clientSecret,
            newsstandId, applicationId, projectId, false) {
        this.host = host
    }

    fun isSandbox(): Boolean {
        return host.contains("sbx")
    }

    init {
        if (sandbox) host = "https://sbx-api-sec.publisher.example/"
    }
}
