/*
 * Stand-in for the catalog server (the real one is another program and can't be had here).
 * It serves GraphQL over HTTP on 127.0.0.1: each request's operation document is executed with
 * graphql-java against schema.graphqls, and the answers come from the JSON data file beside it:
 * fields from the data; lists served as connections are paged by first/after and selected by an
 * id filter (other filter fields are not applied).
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

    private class Request(val query: String, val operationName: String?, val variables: Map<String, Any?>?)

    private fun schema() = SchemaGenerator().makeExecutableSchema(
        SchemaParser().parse(File("$DIR/schema.graphqls")),
        RuntimeWiring.newRuntimeWiring()
            .scalar(long)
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
     * A list in the data, served as a connection: filtered on `id` when the filter names one, then
     * paged by `first` and `after` (the cursor is the position in the filtered list).
     */
    private fun connection(nodes: List<*>, arguments: Map<String, Any?>): Map<String, Any?> {
        val ids = ((arguments["filter"] as? Map<*, *>)?.get("id") as? Map<*, *>)?.get("value")
        val selected = nodes.filter { ids == null || (it as Map<*, *>)["id"] in (ids as? List<*> ?: listOf(ids)) }
        val start = (arguments["after"] as String?)?.toInt()?.plus(1) ?: 0
        val end = minOf(selected.size, start + ((arguments["first"] as Int?) ?: selected.size))
        val edges = (start until end).map { mapOf("cursor" to "$it", "node" to selected[it]) }
        return mapOf(
            "edges" to edges,
            "totalCount" to selected.size,
            "pageInfo" to mapOf("hasNextPage" to (end < selected.size), "endCursor" to edges.lastOrNull()?.get("cursor")),
        )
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
