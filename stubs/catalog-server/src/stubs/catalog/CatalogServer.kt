/*
 * Stand-in for the catalog server (the real one is another program and can't be had here).
 * It serves GraphQL over HTTP on 127.0.0.1: each request's operation document is executed with
 * graphql-java against schema.graphqls, and the answers come from the JSON data file beside it:
 * fields from the data; lists served as connections are selected by their filter and ordered by their
 * sort, by field name, then paged by first/after. Not applied, as the data can't answer them: MapFilter
 * (properties), list filters (authors, taxonomies, contents), the property and relevance comparators,
 * and a sort on search results (their fields are not the content's).
 * Sign-in: users in the data's `users` get tokens; the tokens it issued verify, refresh and log out.
 * Catalog: search keeps the results whose text holds the phrase; path lookup answers the given segments
 * it knows; subscriptions by codes are selected on productId; IssueSync's contents come in pages of 1.
 */
package stubs.catalog

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.execution.CoercedVariables
import graphql.language.IntValue
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.GraphQLTypeUtil
import graphql.schema.idl.FieldWiringEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.TypeResolver
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import java.io.File
import java.net.InetSocketAddress
import java.util.Locale

class CatalogServer(
    val port: Int = System.getProperty("stub.port", "8765").toInt(),
    dataFile: File = File(System.getProperty("stub.data", "$DIR/data.json")),
) {
    /** The data the answers come from; tests may change it while the server runs. */
    @Suppress("UNCHECKED_CAST")
    val data: MutableMap<String, Any?> = gson.fromJson(dataFile.readText(), Map::class.java) as MutableMap<String, Any?>

    private val graphQL: GraphQL = GraphQL.newGraphQL(schema()).build()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/graphql") { exchange ->
            val request = gson.fromJson(exchange.requestBody.reader().readText(), Request::class.java)
            lastVariables = request.variables
            val result = graphQL.execute(
                ExecutionInput.newExecutionInput(request.query)
                    .operationName(request.operationName)
                    .variables(request.variables ?: emptyMap())
                    .root(data),
            )
            val body = gson.toJson(result.toSpecification()).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    fun start(): CatalogServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** The variables of the last request, as the app sent them. */
    @Volatile
    var lastVariables: Map<String, Any?>? = null

    /** The sign-in sessions opened, each an EntitlementUserData; tokens are numbered. */
    private val sessions = mutableListOf<MutableMap<String, Any?>>()
    private var tokens = 0

    private fun signIn(wiring: graphql.schema.idl.TypeRuntimeWiring.Builder) = wiring
        .dataFetcher("login") { env ->
            session(users().find { it["username"] == env.getArgument<String>("username") && it["password"] == env.arguments["password"] }, "INVALID_CREDENTIALS")
        }
        .dataFetcher("loginWithExternalToken") { env -> session(users().find { it["externalToken"] == env.getArgument<String>("externalToken") }, "INVALID_TOKEN") }
        .dataFetcher("refreshAccessToken") { env ->
            sessions.find { it["refreshToken"] == env.getArgument<String>("refreshToken") }?.apply { put("accessToken", "access-${++tokens}") } ?: refused("INVALID_TOKEN")
        }
        .dataFetcher("verify") { env -> sessions.find { it["accessToken"] == env.getArgument<String>("accessToken") } ?: refused("INVALID_TOKEN") }
        .dataFetcher("logout") { env -> sessions.removeIf { it["accessToken"] == env.getArgument<String>("accessToken") } }

    @Suppress("UNCHECKED_CAST")
    private fun users() = (data["users"] as List<Map<String, Any?>>?).orEmpty()

    private fun session(user: Map<String, Any?>?, code: String): Map<String, Any?> = if (user == null) refused(code) else mutableMapOf(
        "__typename" to "EntitlementUserData", "accessToken" to "access-${++tokens}", "refreshToken" to "refresh-${++tokens}", "roles" to user["roles"],
    ).also { sessions += it }

    private fun refused(code: String) = mapOf("__typename" to "EntitlementError", "code" to code, "message" to "Refused: $code")

    private class Request(val query: String, val operationName: String?, val variables: Map<String, Any?>?)

    private fun schema() = SchemaGenerator().makeExecutableSchema(
        SchemaParser().parse(File("$DIR/schema.graphqls")),
        RuntimeWiring.newRuntimeWiring()
            .scalar(long)
            .type("Mutation") { signIn(it) }
            .type("Catalog") { catalogFields(it) }
            .wiringFactory(object : graphql.schema.idl.WiringFactory {
                override fun providesTypeResolver(environment: graphql.schema.idl.UnionWiringEnvironment) = true
                override fun getTypeResolver(environment: graphql.schema.idl.UnionWiringEnvironment) = byTypename
                override fun providesTypeResolver(environment: graphql.schema.idl.InterfaceWiringEnvironment) = true
                override fun getTypeResolver(environment: graphql.schema.idl.InterfaceWiringEnvironment) = byTypename
                override fun getDefaultDataFetcher(environment: FieldWiringEnvironment) = DataFetcher { env ->
                    val value = (env.getSource<Any>() as? Map<*, *>)?.get(env.field.name)
                    val type = GraphQLTypeUtil.unwrapAll(env.fieldType).name
                    if (value is List<*> && type.endsWith("Connection")) connection(value, env.arguments) else value
                }
            })
            .build(),
    )

    /**
     * A list in the data, served as a connection: selected by its filter (`filter`, or `contentFilter`),
     * ordered by `sort` (earlier comparators first), then paged by `first` and `after` (the cursor is
     * the position in the selected list).
     */
    private fun connection(nodes: List<*>, arguments: Map<String, Any?>): Map<String, Any?> {
        val filter = (arguments["filter"] ?: arguments["contentFilter"]) as Map<*, *>?
        val sort = (arguments["sort"] as List<*>?).orEmpty().flatMap { (it as Map<*, *>).entries }
        val selected = nodes.filter { selects(filter, it as Map<*, *>) }.sortedWith { a, b ->
            sort.asSequence().map { (field, comparator) ->
                order((a as Map<*, *>)[field], (b as Map<*, *>)[field]) * (if ((comparator as Map<*, *>?)?.get("direction") == "DESC") -1 else 1)
            }.firstOrNull { it != 0 } ?: 0
        }
        val start = (arguments["after"] as String?)?.toInt()?.plus(1) ?: 0
        val end = minOf(selected.size, start + ((arguments["first"] as Int?) ?: selected.size))
        val edges = (start until end).map { mapOf("cursor" to "$it", "node" to selected[it]) }
        return mapOf(
            "edges" to edges,
            "totalCount" to selected.size,
            "pageInfo" to mapOf("hasNextPage" to (end < selected.size), "endCursor" to edges.lastOrNull()?.get("cursor")),
        )
    }

    /**
     * Whether [filter] selects [node], by field name: a `{negated, operation, value}` field compares the
     * node's field of that name (`contentType`: its `__typename`), a nested filter selects on the node's
     * object of that name, AND/OR combine filters. What the data can't answer is not applied: a field
     * the node lacks, a list field (authors, taxonomies, contents), a MapFilter (properties).
     */
    private fun selects(filter: Map<*, *>?, node: Map<*, *>): Boolean = (filter ?: emptyMap<Any, Any>()).all { (key, condition) ->
        val field = if (key == "contentType") (node["__typename"] as String?)?.uppercase() else node[key]
        when {
            key == "AND" -> (condition as List<*>?).orEmpty().all { selects(it as Map<*, *>?, node) }
            key == "OR" -> (condition as List<*>?)?.any { selects(it as Map<*, *>?, node) } != false
            condition !is Map<*, *> || (key !in node && key != "contentType") || field is List<*> || "key" in condition -> true
            field is Map<*, *> -> selects(condition, field)
            else -> matches(condition, field)
        }
    }

    /** Whether [field] meets [condition]: its `operation` (EQUALS when absent) with its value, or one of its values; `negated` inverts. */
    private fun matches(condition: Map<*, *>, field: Any?): Boolean {
        val value = condition["value"]
        val hit = field != null && (value as? List<*> ?: listOf(value)).any { wanted ->
            val order = order(field, wanted)
            when (condition["operation"]) {
                "CONTAINS" -> "$field".contains("$wanted")
                "STARTS_WITH" -> "$field".startsWith("$wanted")
                "ENDS_WITH" -> "$field".endsWith("$wanted")
                "LESS_THAN", "BEFORE" -> order < 0
                "LESS_THAN_OR_EQUALS" -> order <= 0
                "GREATER_THAN", "AFTER" -> order > 0
                "GREATER_THAN_OR_EQUALS" -> order >= 0
                else -> order == 0
            }
        }
        return hit != (condition["negated"] == true)
    }

    /** Numbers by value, other values (strings, ISO dates, enums, booleans) by their text; null first. */
    private fun order(a: Any?, b: Any?): Int =
        if (a is Number && b is Number) a.toDouble().compareTo(b.toDouble()) else compareValues(a?.toString(), b?.toString())

    /** Catalog fields that the data alone does not answer: search, path lookup, subscriptions by codes, IssueSync's pages. */
    private fun catalogFields(wiring: graphql.schema.idl.TypeRuntimeWiring.Builder) = wiring
        .dataFetcher("contentSearchConnection") { env ->
            val phrase = env.arguments["searchPhrase"] as String
            // The content filter selects on each result's content (its one object field).
            val results = list(env, "contentSearchConnection").filter { result ->
                texts(result).any { it.contains(phrase, ignoreCase = true) } &&
                    selects(env.arguments["contentFilter"] as Map<*, *>?, (result as Map<*, *>).values.first { it is Map<*, *> } as Map<*, *>)
            }
            connection(results, env.arguments - "contentFilter")
        }
        .dataFetcher("lookupPathSegments") { env ->
            (env.arguments["pathSegments"] as List<*>).mapNotNull { segment -> list(env, "lookupPathSegments").find { (it as Map<*, *>)["identifier"] == segment } }
        }
        .dataFetcher("subscriptionsConnection") { env ->
            val codes = env.arguments["subscriptionCodes"] as List<*>?
            connection(list(env, "subscriptionsConnection").filter { codes == null || (it as Map<*, *>)["productId"] in codes }, env.arguments)
        }
        .dataFetcher("contentsConnection") { env ->
            // IssueSync's document gives no `first`: its pages are 1 long, so that it pages.
            val first = env.arguments["first"] ?: 1.takeIf { env.operationDefinition.name == "IssueSync" }
            connection(list(env, "contentsConnection"), env.arguments + ("first" to first))
        }

    private fun list(env: graphql.schema.DataFetchingEnvironment, field: String) = env.getSource<Map<*, *>>()!![field] as List<*>

    /** The strings in [value], at any depth. */
    private fun texts(value: Any?): List<String> = when (value) {
        is String -> listOf(value)
        is Map<*, *> -> value.values.flatMap { texts(it) }
        is List<*> -> value.flatMap { texts(it) }
        else -> emptyList()
    }

    companion object {
        const val DIR = "stubs/catalog-server"
        private val gson: Gson = GsonBuilder().serializeNulls().create()

        /** Union and interface values name their type in the data, as "__typename". */
        private val byTypename = TypeResolver { env ->
            env.schema.getObjectType((env.getObject<Any>() as Map<*, *>)["__typename"] as String)
        }

        private val long: GraphQLScalarType = GraphQLScalarType.newScalar().name("Long").coercing(
            object : Coercing<Long, Long> {
                override fun serialize(value: Any, context: GraphQLContext, locale: Locale): Long = (value as Number).toLong()
                override fun parseValue(input: Any, context: GraphQLContext, locale: Locale): Long = (input as Number).toLong()
                override fun parseLiteral(input: Value<*>, variables: CoercedVariables, context: GraphQLContext, locale: Locale): Long =
                    (input as IntValue).value.toLong()
            },
        ).build()
    }
}
