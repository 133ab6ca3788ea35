/*
 * Declares lookups over an entity class driven by Filter lists: by int id, a single match, all
 * matches with optional Order sorting, a match count, and one page described by a PaginadorQuery.
 */
package com.belnovio.common.domain.bsi;

import com.belnovio.common.querier.Filter;
import com.belnovio.common.querier.Order;
import com.belnovio.common.querier.PaginadorQuery;
import com.belnovio.common.querier.PaginadorResult;

import java.util.List;

public interface BuscadorBsi {
	PaginadorResult obtenerPagina(PaginadorQuery query);

	<T> T obtenerPorId(Class<T> clase, int id);

	<T> T obtenerPorFiltros(Class<T> clase, List<Filter> filtros);

	<T> List<T> obtenerTodoPorFiltros(Class<T> clase, List<Filter> filtros);

	<T> List<T> obtenerTodoPorFiltros(Class<T> clase, List<Filter> filtros, List<Order> ordenes);
	
	int obtenerCantidad(Class clazz, List<Filter> filtros);
}
