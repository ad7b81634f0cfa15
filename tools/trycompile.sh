#!/usr/bin/env bash
# Compile check of some sources against the last full build (target/classes) without touching it:
#   tools/trycompile.sh OUTDIR FILE...   (FILE: a path under src/main/java or stubs/; .kt and .java)
# Kotlin (all FILEs, Java ones for reference) then javac (the .java FILEs) into OUTDIR. Prints the compilers' errors.
# Run `mvn -q compile` (or ask whoever owns the build) first so that target/classes and target/cp.txt exist.
set -uo pipefail
cd "$(dirname "$0")/.."
out=$1; shift
mkdir -p "$out"
M2=$HOME/.m2/repository; K=$M2/org/jetbrains/kotlin
[ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null
kcp=$K/kotlin-compiler/2.1.21/kotlin-compiler-2.1.21.jar:$K/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar:$K/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar:$K/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$(ls $M2/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar | head -1):$M2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.1/kotlinx-coroutines-core-jvm-1.8.1.jar:$M2/org/jetbrains/annotations/13.0/annotations-13.0.jar
cp="$PWD/target/classes:$(cat target/cp.txt):$(ls $PWD/target/android/aar/*/classes.jar $PWD/target/android/aar/*/libs/*.jar 2>/dev/null | tr '\n' ':')"
files=(); javas=()
for f in "$@"; do
  [ -f "$f" ] || f=src/main/java/$f
  files+=("$f"); [[ $f == *.java ]] && javas+=("$f")
done
java -Xmx${KMEM:-3g} -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
  -Xallow-kotlin-package -Xnullability-annotations=@android.annotation:ignore -Xskip-metadata-version-check -nowarn \
  -cp "$cp" -d "$out" "${files[@]}" 2>&1 | grep -E "^(error|exception)|error:" ; krc=${PIPESTATUS[0]}
[ $krc = 0 ] || { echo "kotlin: failed"; exit 1; }
if [ ${#javas[@]} -gt 0 ]; then
  javac -proc:none -nowarn -Xmaxerrs 1000 -encoding UTF-8 --release 17 -cp "$out:$cp" -d "$out" "${javas[@]}" 2>&1 | grep -v "^Note:" ; [ ${PIPESTATUS[0]} = 0 ] || { echo "javac: failed"; exit 1; }
fi
echo "OK"
