package com.belnovio.common.querier;

import java.io.Serializable;
import java.util.List;

/**
 * Resultado del metodo "obtenerPagina": las filas de la pagina y el total de filas
 */
public class PaginadorResult implements Serializable {

	List resultados;
	int total;

	/**
	 * @return las filas de la pagina
	 */
	public List getResultados() {
		return resultados;
	}

	/**
	 * @param resultados las filas de la pagina
	 */
	public void setResultados(List resultados) {
		this.resultados = resultados;
	}

	/**
	 * @return el total de filas de la consulta
	 */
	public int getTotal() {
		return total;
	}

	/**
	 * @param total el total de filas de la consulta
	 */
	public void setTotal(int total) {
		this.total = total;
	}

}
