#!/usr/bin/env bash
# Compile check of the whole tree (every file of src/main/java and stubs/, listed or not), for finding what still fails:
#   tools/fullcheck.sh [OUTDIR]   (default /tmp/fullcheck) -> OUTDIR/errors.txt, OUTDIR/by-file.txt, OUTDIR/aapt.txt
# Resources are linked into OUTDIR (not target/), so it can run beside a Maven build. Needs a Maven build done once.
set -uo pipefail
cd "$(dirname "$0")/.."
O=${1:-/tmp/fullcheck}; mkdir -p $O/r.new $O/out
T=target
python3 tools/dblayouts.py src/main/res $O/appres
resargs=(-S $O/appres)
for f in $T/aar-files/*.aar; do n=$(basename $f .aar); [ -d $T/android/res/$n ] && resargs+=(-S $T/android/res/$n); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $O/r.new; mkdir -p $O/r.new
if aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    "${resargs[@]}" "${assets[@]}" -J $O/r.new --output-text-symbols $O/r.new > $O/aapt.txt 2>&1; then
  libs=()
  for f in $T/aar-files/*.aar; do
    d=$T/android/aar/$(basename $f .aar)
    if [ -s $d/R.txt ]; then
      pkg=$(python3 -c "import re,sys; print(re.search(r'package=\"([^\"]+)\"', open(sys.argv[1]).read()).group(1))" $d/AndroidManifest.xml)
      [ "$pkg" != com.krishe.rentalpartner ] && libs+=("$pkg=$d/R.txt")
    fi
  done
  python3 tools/genr.py $O/r.new/R.txt $O/r.new "${libs[@]}" com.caltalio.android.sdk.cointech=full com.caltalio.krishe.rental=full
  bash tools/buildconfig.sh $O/r.new
  rm -rf $O/r; mv $O/r.new $O/r
else
  echo "aapt failed, R kept from the last good run" >> $O/aapt.txt
fi
find src/main/java stubs $O/r -name '*.kt' -o -name '*.java' | grep -v -F -f <(grep -v '^#' tools/fullcheck-skip.txt 2>/dev/null || echo '^$') > $O/files.txt
M2=$HOME/.m2/repository; K=$M2/org/jetbrains/kotlin
kcp=$K/kotlin-compiler/2.1.21/kotlin-compiler-2.1.21.jar:$K/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar:$K/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar:$K/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$(ls $M2/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar | head -1):$M2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.1/kotlinx-coroutines-core-jvm-1.8.1.jar:$M2/org/jetbrains/annotations/13.0/annotations-13.0.jar
# AAR and library classes only (not the app's own compiled classes, which may be stale)
cp="$(cat $T/cp.txt):$(ls $T/android/aar/*/classes.jar $T/android/aar/*/libs/*.jar 2>/dev/null | tr '\n' ':')"
rm -rf $O/out; mkdir -p $O/out
java -Xmx${KMEM:-12g} -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
  -Xallow-kotlin-package -Xnullability-annotations=@android.annotation:ignore -Xskip-metadata-version-check -nowarn \
  -cp "$cp" -d $O/out @$O/files.txt > $O/kotlin.txt 2>&1
krc=$?
grep -E "error:" $O/kotlin.txt > $O/errors.new
if [ $krc = 0 ]; then
  grep '\.java$' $O/files.txt > $O/javafiles.txt
  javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -cp "$O/out:$cp" -d $O/out @$O/javafiles.txt 2>&1 | grep -E "\.java:[0-9]+: error" >> $O/errors.new
fi
mv $O/errors.new $O/errors.txt
sed -E 's/^([^:]+):.*/\1/' $O/errors.txt | sort | uniq -c | sort -rn > $O/by-file.txt
echo "$(date +%H:%M:%S) kotlin rc=$krc errors=$(wc -l < $O/errors.txt)" >> $O/log.txt
