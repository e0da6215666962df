/*
 * Loads packed integer tables and packed images from classpath resources. readFromFile walks a
 * chain of records, each a type byte, 16-bit dimensions (low byte first) and a 16-bit byte length,
 * skips to the requested record and expands its run-length coded values into a flat int array. The
 * createArray methods reshape that array into 1-, 2- or 3-D form, store it in a field, and the
 * GetArray methods return that field. Reshaping depends on readFromFile having just set length_1
 * to length_3. createImage reads an image count, a size table, then image blobs that are each
 * followed by one extra byte.
 */
package zhang;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class GameTools {
	
	/**
	 * Static, so it is shared by every instance and replaced for each image decoded.
	 */
	private static byte[] imageBytes; //用来存储图片的byte[]数组
	private static InputStream imageInput;
	

	/**
	 * Type byte of the last record header read; 1, 2 and 3 set that many dimensions, any other
	 * value leaves all three lengths at 1.
	 */
	byte type;
	
	int [] Array_1;
	
	int [][] Array_2;
	
	/**
	 * 三维数据
	 */
	int [][][] Array_3; 
	
	/**
	 * 最近读取的数组各维的长度
	 */
	int length_1,length_2,length_3;
	
	public int[] image_size;
	
	
	
    /**
     * 获取一个一维数据
     * @param idOfArray
     * @return
     */
	public int[] GetArray_1(int idOfArray)
	{   
         createArray_1( idOfArray);
	
	return Array_1;
		
	}
	
	/**
	 * 获取一个二维数据，
	 * @param idOfArray
	 * @return
	 */
	public int[][] GetArray_2(int idOfArray)
	{   
        createArray_2( idOfArray);
	
	return Array_2;
		
	}
	
	/**
	 * 获取一个三维数据
	 * @param idOfArray
	 * @return
	 */
	public int[][][] GetArray_3(int idOfArray)
	{   
         createArray_3( idOfArray);
	
	return Array_3;
		
	}
	
	
	
public void createArray_1(int idOfArray)
	
	{ 
		// Reads /res/gamedata.c, while the 2-D and 3-D builders read /zhangImg/gamedata.c.
		Array_1 =readFromFile("/res/gamedata.c",idOfArray);
	}

    public void createArray_2(int idOfArray)
	
	{ 
		int data[] ; 
		int i=0,j=0;
		data =readFromFile("/zhangImg/gamedata.c",idOfArray);
		// Uses the dimensions left by readFromFile for the record just read.
		Array_2 =new int[length_1][length_2];
		for(int k =0 ;k<data.length;k++)
		{
			// Row-major split of the flat index: with length_2 = 3, k = 4 goes to row 1, column 1.
			i = k/length_2;
			j = k%length_2;
			Array_2[i][j]=data[k];		
		}
		
	}	
	
	/**
	 * 建立一个三维数组
	 * @param idOfArray 数据的标号
	 */
	public void createArray_3(int idOfArray)
	
	{ 
		
		int data[] ;
		int i,j,k,q;
		
		data =readFromFile("/zhangImg/gamedata.c",idOfArray);
		k=0;
		Array_3 =new int[length_1][length_2][length_3];
		
		for( i=0;i<length_1;i++)
		 for(j=0;j<length_2;j++)
		   for(q=0;q<length_3;q++)
		   {	
			// k walks data in order, so the last index varies fastest, matching createArray_2.
			Array_3[i][j][q] =data[k];k++;}
		    }
	
	/**
	 * 读取data文件的数组,idOfArray表示第几个数组
	 * @param idOfArray  数组的标号
	 * @return
	 */
	
	public int[] readFromFile(String fileName,int idOfArray )
	{
		
		int leng_Array=0;

		int[] row_col_third;
		int Ruler_Num;
		int Ruler_Len;

		int data_leng =0;
		int k;
		type =0;
		

        DataInputStream dis = new DataInputStream(getClass().getResourceAsStream(fileName));
      
       
         try {
       	
     	   do {
     		  // Reset for each record, so dimensions a type does not carry stay 1 in the product
     		  // below.
     		  length_1 =1;length_2 =1;length_3=1;
     		  type =dis.readByte();
     		  
     		  switch(type)
				{

				case 1:
					length_1 =  dis.readByte()&0xff;
					// The high byte is shifted without masking: bytes 0x10, 0x01 give 16 | 256 =
					// 272.
					length_1 = length_1 | (dis.readByte()<<8);
					leng_Array = dis.readByte()&0xff;
					leng_Array = leng_Array | (dis.readByte()<<8);
					break;
				case 2:
					length_1 =  dis.readByte()&0xff;
					length_1 = length_1 | (dis.readByte()<<8);
					
					length_2 =dis.readByte()&0xff;
					length_2 = length_2 |(dis.readByte()<<8);
					
					leng_Array = dis.readByte()&0xff;
					leng_Array = leng_Array | (dis.readByte()<<8);
					
					break;
				case 3:
					
					length_1 =  dis.readByte()&0xff;
					length_1 = length_1 | (dis.readByte()<<8);
					
					length_2 =dis.readByte()&0xff;
					length_2 = length_2 |(dis.readByte()<<8);
					
					length_3 = dis.readByte()&0xff;
					length_3 = length_3 |(dis.readByte()<<8);
					
					leng_Array = dis.readByte()&0xff;
					leng_Array = leng_Array | (dis.readByte()<<8);
					
					break;
				default:break;
				}
				// Record numbers start at 1. For idOfArray = 3 the bodies of records 1 and 2 are
				// skipped, record 3's header is read, and the loop ends with the stream at its
				// body.
				if (idOfArray != 1)
					dis.skipBytes(leng_Array);

			} while (idOfArray-- != 1);
     		
     		int len_ofDatat = (length_1*length_2*length_3);
		    row_col_third = new int [len_ofDatat];
             byte databyte;
   
		for (k = 0; k < len_ofDatat; k++) {
			databyte = dis.readByte();

			// A byte of -128 is an escape; the next byte picks the rule, and rule numbers other
			// than 2 or 3 leave that slot at 0.
			if (databyte == -128) {
				Ruler_Num = dis.readByte();
				switch (Ruler_Num) {
				case 2:
					// Rule 2: a count, then that many 16-bit values stored directly.
					Ruler_Len = dis.readByte();
					
					for (int m = 1; m <= Ruler_Len; m++) {
						// 合并
						        data_leng = dis.readByte()&0xff;						    
								data_leng = data_leng | (dis.readByte()<<8);						
								row_col_third[k] = data_leng;
								k++;

							}

					// 矫正，下面才往数组中放，所以应该减去1，以免，重复，预算中会自动加一。
					k--;

					break; 

				case 3:
					Ruler_Len = dis.readByte();
					// Rule 3: bytes -128, 3, 3, 7 write 7 into three consecutive slots; the
					// repeated value is a signed byte.
					databyte = dis.readByte();
					// 连续Ruler_Len个相同的值
					for (int m = 1; m <= Ruler_Len; m++) {
								row_col_third[k] = databyte;
								k++;

							}

					// 矫正
					k--;

					break;
				}// switch
			}// if
			else {
				row_col_third[k] = databyte;
			}
		}// for
   	return row_col_third;
     		} catch (EOFException eof) {
     			
     		} catch (IOException e) {
     			e.printStackTrace();
     			return null;
     		}
     		finally {
     			try {
     				dis.close();
     			} catch (IOException e) {
     				e.printStackTrace();
     			}
     		}

     		// Reached only after an EndOfFile during reading, giving null.
     		return null;
	}
	
	/**
	 * Fills image[0..no-1] with `no` consecutive images starting at index pos; errors are printed
	 * and leave the remaining slots unchanged.
	 */
	public void createImage(Image[]  image, String imageName, int pos,int no)
	{
		int i,j=1,skipbyte=0;
		try
		{
			//打开打包的图片资源文件
			imageInput = getClass().getResourceAsStream(imageName);
			
			DataInputStream imagedis = new DataInputStream(imageInput);
			/**
			 * 从资源中的数据流读取整张图片所包含的数量
			 */
			int imageCount = imagedis.readUnsignedByte();
			
			//此数组存储整张图片中可数小图片的大小。
			image_size = new int[imageCount];   
			
			//循环读取整张大图中包括的所有小图片的大小
			for(i=0; i<imageCount; i++){
				int temp = ( imagedis.readByte()&0xff) ;
				temp = temp | (imagedis.readByte() <<8);
						
			    
				image_size[i] = temp;
				if(i<=no)
					j += 2;
			}
			
			for(i=0; i<pos; i++)
			{
			    // The +1 steps over the single byte that follows every image blob.
			    imagedis.skipBytes((image_size[i])+1);//跳过1到n张图片

			}
			 
			for(i=0; i<no; i++)
			{
				imageBytes =null;
			    imageBytes =new byte[(image_size[pos+i]) ];
			    imagedis.readFully(imageBytes); // 读取指定数目的图片
			    // 以byte[] 数组创建图片 
			    image[i] = Image.createImage(imageBytes,0,imageBytes.length);
			    // Consumes that trailing byte so the next readFully starts at the next blob.
			    imagedis.readByte();
			    j += image_size[pos+i]+1;
			}
			
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			try {
				imageInput.close();
			} catch (Exception e) {
			}
		}
		
	}
	
	/**
	 * 建立img数组中第pos张图片位置，以及连续的No张图片
	 * @param No
	 * @param pos
	 * @return
	 */
	
	public Image createImage(String imageName, int pos,int No)
	{
		// Returns the first decoded image, or null if none was decoded.
		Image[] tempImage = new Image[1];
		createImage(tempImage, imageName, pos,No);
		return tempImage[0];
	}
	
	public Image createImage(String imageName, int pos)
	{
		Image[] tempImage = new Image[1];
		// Decodes just the image at index pos.
		createImage(tempImage, imageName, pos,1);
		return tempImage[0];
	}
}
