package com.belnovio.common.reporter;

import java.io.File;
import java.util.Map;

/**
 * Servicio para mostrar y/o imprimir documentos HTML
 */
public interface ReportService {

	/**
	 * Muestra un documento html en una ventana AWT
	 * @param documentClass Clase del documento a mostrar, debe existir
	 * un documento con ese nombre en el classpath para poder ser procesado
	 * @param parametros
	 */
	public <T extends ReportDocument> void showAwt(Class<T> documentClass, Map<String, Object> parametros);
	
	/**
	 * Crea un documento PDF y lo deja en la carpeta temporal del directorio de documentos.
	 * El nombre del PDF es el mismo nombre de la clase del reporte, si el PDF será utilizado
	 * se recomienda leerlo antes de que se ejecute otra vez este mismo report.
	 * @param documentClass
	 * @param parametros
	 * @return el archivo creado
	 */
	public <T extends ReportDocument> File  createPdf(Class<T> documentClass, Map<String, Object> parametros);
	
	/**
	 * Imprime un documento HTML
	 * @param documentClass Clase del documento a imprimir, debe existir
	 * un documento con ese nombre en el classpath para poder ser procesado
	 * @param parametros
	 */
	public <T extends ReportDocument> void print(Class<T> documentClass, Map<String, Object> parametros);

	
}
