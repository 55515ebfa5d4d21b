// Stand-in for the CRM backend that the messenger library (de.syrozo.nuernberg.mobil.crm) calls under api/crm/:
// the user's groups and the public group search, join, leave and create, content search and create, the
// absence notes, the per-group notification settings, the line and lift malfunction mappings, and the storage
// service (request an upload, put the file to the signed URL it hands out, acknowledge it, get download URLs,
// fetch and delete files). Groups, posts, memberships, settings and files start from stubs/data/crm-feed.json
// and are kept in memory. The user is the subject of the request's bearer token, or the bearer itself (a user id).
// The app's line and lift bells (Störungen) read the same groups, push settings and mappings under /vag/app and /crm.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

object CrmRoutes : StubRoutes {

    private val data: JsonObject by lazy { StubServer.gson.fromJson(StubServer.data("crm-feed.json"), JsonObject::class.java) }

    private class File(val id: String, val name: String, val topic: JsonElement, var bytes: ByteArray? = null, var acknowledged: Boolean = false)

    private val lock = Any()
    private val groups = linkedMapOf<String, JsonObject>()
    private val posts = mutableListOf<JsonObject>()
    private val members = mutableMapOf<String, MutableSet<String>>()
    private val pushEnabled = mutableMapOf<Pair<String, String>, Boolean>()
    private val pushEntries = mutableMapOf<Pair<String, String>, JsonArray>()
    private val files = mutableMapOf<String, File>()

    private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

    private fun user(request: StubRequest): String = AccountRoutes.user(request) ?: "anonymous"

    private fun ensureLoaded() {
        if (groups.isNotEmpty()) return
        data["groups"].asJsonArray.forEach { groups[it.asJsonObject["id"].asString] = it.asJsonObject.deepCopy() }
        data["posts"].asJsonArray.forEach { posts += it.asJsonObject.deepCopy() }
        data["members"].asJsonObject.entrySet().forEach { (user, ids) -> membersOf(user) += ids.asJsonArray.map { it.asString } }
        data["pushEnabled"].asJsonObject.entrySet().forEach { (user, ids) -> ids.asJsonArray.forEach { pushEnabled[user to it.asString] = true } }
        // The stored pictures of the data file (group icons, post images) exist as files, so they can be fetched.
        (groups.values.mapNotNull { it["imageid"]?.takeIf { id -> !id.isJsonNull }?.asString } +
            posts.flatMap { post -> post["parts"].asJsonArray.mapNotNull { it.asJsonObject["imageid"]?.asString } })
            .forEach { files[it] = File(it, "$it.png", JsonObject(), png(it), true) }
    }

    /** A small image whose bytes differ per id (a 96x64 PNG in the id's first colour bytes), large enough to be seen and pressed. */
    private fun png(id: String): ByteArray {
        val hex = id.replace("-", "")
        val rgb = ByteArray(3) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        val width = 96
        val height = 64
        // each row: its filter byte (none), then the colour of each pixel
        val row = byteArrayOf(0) + ByteArray(width * 3) { rgb[it % 3] }
        val raw = ByteArray(height * row.size) { row[it % row.size] }
        fun chunk(type: String, body: ByteArray): ByteArray {
            val crc = java.util.zip.CRC32().apply { update(type.toByteArray()); update(body) }.value
            return java.nio.ByteBuffer.allocate(4).putInt(body.size).array() + type.toByteArray() + body +
                java.nio.ByteBuffer.allocate(4).putInt(crc.toInt()).array()
        }
        val header = java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height).put(8).put(2).put(0).put(0).put(0).array()
        return byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10) + chunk("IHDR", header) +
            chunk("IDAT", java.util.zip.Deflater().run { setInput(raw); finish(); val b = ByteArray(raw.size + 64); b.copyOf(deflate(b)) }) +
            chunk("IEND", ByteArray(0))
    }

    private fun membersOf(user: String) = members.getOrPut(user) { mutableSetOf() }

    /** A group as the user sees it: membership, push state, content count and the newest post. */
    private fun view(group: JsonObject, user: String): JsonObject = group.deepCopy().apply {
        val id = group["id"].asString
        val own = posts.filter { it["groupid"].asString == id }
        addProperty("ismember", id in membersOf(user))
        addProperty("ispushenabled", pushEnabled[user to id] ?: false)
        addProperty("contentcount", own.size)
        own.maxByOrNull { it["created"].asString }?.let { add("lastcontent", it.deepCopy()) }
    }

    private fun strings(element: JsonElement?): List<String>? =
        element?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }

    override fun register(server: StubServer) {
        // SearchUserGroupsRequest {id?, type?, ismember?, includechannels?}: with ids, those groups whatever the
        // membership. Otherwise the groups open to everyone and the user's own chats, each with the user's
        // membership; "includechannels" (the user's channel list) and "ismember" keep only those the user belongs
        // to. A type list narrows all of them.
        server.route("POST", "/(?:api/crm/feed|vag/app)/user-groups/search/v1") { req ->
            val body = req.json().asJsonObject
            val user = user(req)
            synchronized(lock) {
                ensureLoaded()
                val ids = strings(body["id"])
                val types = strings(body["type"])
                val memberOnly = body["includechannels"]?.asBoolean == true || body["ismember"]?.asBoolean == true
                val found = groups.values
                    .filter {
                        val id = it["id"].asString
                        when {
                            ids != null -> id in ids
                            memberOnly -> id in membersOf(user)
                            else -> it["userid"] == null || it["userid"].asString == user || id in membersOf(user)
                        }
                    }
                    .filter { types == null || it["type"].asString in types }
                    .map { view(it, user) }
                StubResponse.json(JsonArray().apply { found.forEach { add(it) } })
            }
        }

        // SearchGroupRequest {group: {id?, types?, states?}}: the groups open to everyone (not the users' own chats).
        server.route("POST", "/api/crm/feed/group/search/v1") { req ->
            val filter = req.json().asJsonObject["group"]?.asJsonObject ?: JsonObject()
            val user = user(req)
            synchronized(lock) {
                ensureLoaded()
                val id = filter["id"]?.takeIf { !it.isJsonNull }?.asString
                val types = strings(filter["types"])
                val states = strings(filter["states"])
                val found = groups.values
                    .filter { it["userid"] == null }
                    .filter { id == null || it["id"].asString == id }
                    .filter { types == null || it["type"].asString in types }
                    .filter { states == null || it["state"].asString in states }
                    .map { view(it, user) }
                StubResponse.json(JsonObject().apply {
                    addProperty("count", found.size)
                    add("data", JsonArray().apply { found.forEach { add(it) } })
                })
            }
        }

        // MembershipGroupRequest {groupid}: join and leave.
        for ((action, join) in listOf("join" to true, "leave" to false)) {
            server.route("POST", "/api/crm/feed/group/$action/v1") { req ->
                val groupId = req.json().asJsonObject["groupid"]?.asString
                synchronized(lock) {
                    ensureLoaded()
                    if (groupId == null || groupId !in groups) return@route StubResponse.json(mapOf("error" to "unknown group"), 404)
                    if (join) membersOf(user(req)) += groupId else membersOf(user(req)) -= groupId
                }
                StubResponse.empty(200)
            }
        }

        // GroupRequest {name, type, state, imageid?, description?, userid?}: a new group, e.g. the user's own
        // service, feedback or defect report chat.
        server.route("POST", "/api/crm/feed/group/create/v1") { req ->
            val body = req.json().asJsonObject
            val group = JsonObject().apply {
                addProperty("id", UUID.randomUUID().toString())
                addProperty("name", body["name"]?.asString ?: "")
                addProperty("type", body["type"]?.asString ?: return@route StubResponse.json(mapOf("error" to "type missing"), 400))
                addProperty("state", body["state"]?.asString ?: "new")
                add("imageid", body["imageid"] ?: JsonNull.INSTANCE)
                add("description", body["description"] ?: JsonNull.INSTANCE)
                addProperty("userid", body["userid"]?.asString ?: user(req))
            }
            synchronized(lock) {
                ensureLoaded()
                groups[group["id"].asString] = group
                // A new defect report opens with the service's message that asks for the first input.
                if (group["type"].asString == "defectreport") posts += data["defectReportStart"].asJsonObject.deepCopy().apply {
                    addProperty("groupid", group["id"].asString)
                    addProperty("id", UUID.randomUUID().toString())
                    addProperty("created", dateFormat.format(Instant.now()))
                }
                StubResponse.json(view(group, user(req)))
            }
        }

        // SearchContentRequest {group: {id}, content: {...}}: the group's posts, newest first.
        server.route("POST", "/api/crm/feed/content/search/v1") { req ->
            val groupId = req.json().asJsonObject["group"]?.asJsonObject?.get("id")?.asString
            synchronized(lock) {
                ensureLoaded()
                val found = posts.filter { groupId == null || it["groupid"].asString == groupId }
                    .sortedByDescending { it["created"].asString }
                StubResponse.json(JsonArray().apply { found.forEach { add(it.deepCopy()) } })
            }
        }

        // CreateContentRequest {groupid, parts}: stored as a post of the user, only in a group the user belongs to.
        server.route("POST", "/api/crm/feed/content/create/v1") { req ->
            val body = req.json().asJsonObject
            val user = user(req)
            synchronized(lock) {
                ensureLoaded()
                val groupId = body["groupid"]?.asString
                if (groupId == null || groupId !in groups) return@route StubResponse.json(mapOf("error" to "unknown group"), 404)
                if (groupId !in membersOf(user)) return@route StubResponse.json(mapOf("error" to "not a member"), 403)
                val parts = body["parts"]?.asJsonArray ?: return@route StubResponse.json(mapOf("error" to "parts missing"), 400)
                val post = JsonObject().apply {
                    addProperty("groupid", groupId)
                    addProperty("id", UUID.randomUUID().toString())
                    addProperty("creatorid", user)
                    addProperty("created", dateFormat.format(Instant.now()))
                    add("parts", JsonArray().apply {
                        parts.forEach { part -> add(part.asJsonObject.deepCopy().apply { if (!has("allday")) addProperty("allday", false) }) }
                    })
                }
                posts += post
                StubResponse.json(mapOf("id" to post["id"].asString))
            }
        }

        // Absence note of a group type ({grouptype}); without a known type none is enabled.
        val absence = { type: String? ->
            StubResponse.json(data["absenceNotes"].asJsonObject[type ?: ""] ?: JsonObject().apply { addProperty("isenabled", false) })
        }
        server.route("POST", "/api/crm/absence/note/get/v1") { req -> absence(req.json().asJsonObject["grouptype"]?.asString) }
        server.route("GET", "/api/crm/absence/note/get/v1") { req -> absence(req.query["grouptype"]) }

        // Push on/off per user and group: search {groupid} and save {isenabled, groupid}.
        server.route("POST", "/api/crm/feed/notifications-config/search/v1") { req ->
            val groupId = req.json().asJsonObject["groupid"]?.asString
            val user = user(req)
            synchronized(lock) {
                ensureLoaded()
                val found = pushEnabled.filterKeys { it.first == user && (groupId == null || it.second == groupId) }
                StubResponse.json(found.map { (key, enabled) -> mapOf("isenabled" to enabled, "groupid" to key.second, "userid" to user) })
            }
        }
        server.route("POST", "/api/crm/feed/notifications-config/save/v1") { req ->
            val body = req.json().asJsonObject
            val groupId = body["groupid"]?.asString ?: return@route StubResponse.json(mapOf("error" to "groupid missing"), 400)
            synchronized(lock) { ensureLoaded(); pushEnabled[user(req) to groupId] = body["isenabled"]?.asBoolean ?: false }
            StubResponse.empty(200)
        }

        // Time slots per user and group: search {groupid} and save {groupid, entries}.
        server.route("POST", "/api/crm/feed/miss-publication-notifications-config/search/v1") { req ->
            val groupId = req.json().asJsonObject["groupid"]?.asString
            val user = user(req)
            synchronized(lock) {
                val found = pushEntries.filterKeys { it.first == user && (groupId == null || it.second == groupId) }
                StubResponse.json(found.map { (key, entries) -> mapOf("userid" to user, "groupid" to key.second, "entries" to entries) })
            }
        }
        server.route("POST", "/api/crm/feed/miss-publication-notifications-config/save/v1") { req ->
            val body = req.json().asJsonObject
            val groupId = body["groupid"]?.asString ?: return@route StubResponse.json(mapOf("error" to "groupid missing"), 400)
            synchronized(lock) { pushEntries[user(req) to groupId] = body["entries"]?.asJsonArray ?: JsonArray() }
            StubResponse.empty(200)
        }

        // Line malfunction mappings with their group (the include flags of the request are honoured).
        server.route("POST", "/(?:api/)?crm/feed/line-malfunction-mapping-group/search/v1") { req ->
            val include = req.json().asJsonObject["include"]?.asJsonObject
            synchronized(lock) {
                ensureLoaded()
                StubResponse.json(JsonArray().apply {
                    data["lineMappings"].asJsonArray.forEach { m ->
                        val mapping = m.asJsonObject
                        add(JsonObject().apply {
                            add("groupid", mapping["groupid"])
                            add("mappingid", mapping["mappingid"])
                            if (include?.get("mapping")?.asBoolean == true) add("mapping", JsonObject().apply {
                                add("id", mapping["mappingid"]); add("name", mapping["name"]); add("type", mapping["type"])
                                add("missid", mapping["missid"]); add("statusid", mapping["statusid"])
                            })
                            if (include?.get("group")?.asBoolean == true) groups[mapping["groupid"].asString]?.let { g ->
                                add("group", g.deepCopy().apply { if (!has("userid")) addProperty("userid", "d1000000-0000-4000-8000-000000000001") })
                            }
                        })
                    }
                })
            }
        }

        // Lift malfunction mappings, by SAP id when one is given.
        server.route("POST", "/(?:api/)?crm/feed/lift-malfunction-mapping/search/v1") { req ->
            val sapId = req.json().asJsonObject["sapid"]?.takeIf { !it.isJsonNull }?.asString
            StubResponse.json(JsonArray().apply {
                data["liftMappings"].asJsonArray.filter { sapId == null || it.asJsonObject["sapid"].asString == sapId }.forEach { add(it) }
            })
        }

        // Storage: reserve an upload; the answer carries the signed URL to put the file to.
        server.route("POST", "/api/crm/storage/file/requestupload/file/v1") { req ->
            val body = req.json().asJsonObject
            val file = File(UUID.randomUUID().toString(), body["name"]?.asString ?: "file", body["topic"] ?: JsonObject())
            synchronized(lock) { files[file.id] = file }
            StubResponse.json(JsonObject().apply {
                addProperty("id", file.id)
                addProperty("status", "requested")
                addProperty("name", file.name)
                addProperty("filetype", "original")
                add("url", JsonObject().apply { addProperty("expiration", 3600); addProperty("path", "${server.url}blob/${file.id}") })
                add("topic", file.topic)
            })
        }
        // The signed URL: a block blob put, as Azure storage takes it.
        server.route("PUT", "/blob/([0-9a-f-]+)") { req ->
            if (req.header("x-ms-blob-type") != "BlockBlob") return@route StubResponse.json(mapOf("error" to "blob type missing"), 400)
            synchronized(lock) {
                val file = files[req.groups[0]] ?: return@route StubResponse.json(mapOf("error" to "no upload requested"), 404)
                file.bytes = req.bytes
            }
            StubResponse.empty(201)
        }
        server.route("GET", "/blob/([0-9a-f-]+)") { req ->
            val bytes = synchronized(lock) { ensureLoaded(); files[req.groups[0]]?.takeIf { it.acknowledged }?.bytes }
                ?: return@route StubResponse.json(mapOf("error" to "no such file"), 404)
            StubResponse(200, bytes, "image/png")
        }
        server.route("PUT", "/api/crm/storage/file/acknowledgeupload/v1") { req ->
            val id = req.json().asJsonObject["id"]?.asString
            synchronized(lock) {
                val file = files[id]
                if (file?.bytes == null) return@route StubResponse.json(mapOf("error" to "nothing uploaded"), 409)
                file.acknowledged = true
            }
            StubResponse.json(JsonObject())
        }
        // Download URLs of acknowledged files {ids, type}.
        server.route("POST", "/api/crm/storage/file/download/url/type/v1") { req ->
            val body = req.json().asJsonObject
            val type = body["type"]?.asString ?: "original"
            synchronized(lock) {
                ensureLoaded()
                StubResponse.json(JsonArray().apply {
                    strings(body["ids"]).orEmpty().mapNotNull { files[it]?.takeIf { f -> f.acknowledged } }.forEach { file ->
                        add(JsonObject().apply {
                            addProperty("id", file.id)
                            addProperty("name", file.name)
                            addProperty("sha1", MessageDigest.getInstance("SHA-1").digest(file.bytes).joinToString("") { "%02x".format(it) })
                            addProperty("size", file.bytes!!.size)
                            addProperty("mimetype", "image/png")
                            addProperty("status", "uploaded")
                            add("topic", file.topic)
                            add("files", JsonArray().apply {
                                add(JsonObject().apply {
                                    addProperty("filetype", type)
                                    add("url", JsonObject().apply { addProperty("expiration", 3600); addProperty("path", "${server.url}blob/${file.id}") })
                                })
                            })
                        })
                    }
                })
            }
        }
        server.route("DELETE", "/api/crm/storage/file/delete/v1") { req ->
            val id = req.json().asJsonObject["id"]?.asString
            synchronized(lock) { if (files.remove(id) == null) return@route StubResponse.json(mapOf("error" to "no such file"), 404) }
            StubResponse.empty(200)
        }
    }
}
